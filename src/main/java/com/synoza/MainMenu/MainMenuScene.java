/*
 * Builds the menu items once, in the order credits, four buttons, sound button, which is also
 * their drawing order; the callbacks hand clicks to the game or to the platform services on
 * FruitCoctail. The credits live only in creditsInfo, read and written through the two accessors,
 * and orientation calls reposition everything through Place.
 */
package com.synoza.MainMenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.FruitCoctail;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;

/**
 * The first screen: the credits, and the buttons play, daily bonus, buy credits, more games and
 * sound on/off.
 */
public class MainMenuScene extends Scene {
	private PrizeItem creditsInfo;
	private ClickableItem[] buttons;
	private ClickableItem soundButton;
	private Sprite[] soundSprites = new Sprite[2];

	public MainMenuScene(ResourceManager resources, final Game game) {
		super(resources);
		creditsInfo = new PrizeItem(resources, "digit", Align.CENTER);
		soundSprites[0] = resources.GetSprite("sound-off-button");
		soundSprites[1] = resources.GetSprite("sound-on-button");

		buttons = new ClickableItem[] {
			new ClickableItem(resources.GetSprite("play-button"), new ItemCallback() {
				@Override
				public void Event(long param) {
					game.GoToSlotGame(0);
				}
			}),
			new ClickableItem(resources.GetSprite("bonus-button"), new ItemCallback() {
				@Override
				public void Event(long param) {
					// Passes no callback, so the menu is not told when the bonus ends.
					FruitCoctail.dailyBonus.GetDailyBonus(null);
				}
			}),
			new ClickableItem(resources.GetSprite("buy-button"), new ItemCallback() {
				@Override
				public void Event(long param) {
					FruitCoctail.market.StartProductsList();
				}
			}),
			new ClickableItem(resources.GetSprite("more-games-button"), new ItemCallback() {
				@Override
				public void Event(long param) {
					FruitCoctail.market.StartMarket();
				}
			})
		};
		// Starts with the off sprite; ToggleSound is what swaps it.
		soundButton = new ClickableItem(soundSprites[0], new ItemCallback() {
			@Override
			public void Event(long param) {
				ToggleSound();
			}
		});

		AddItem(creditsInfo);
		for (ClickableItem button : buttons)
			AddItem(button);
		AddItem(soundButton);
	}

	public long GetCreditsValue() {
		return creditsInfo.GetValue();
	}

	public void SetCreditsValue(long value) {
		creditsInfo.SetValue(value);
	}

	private void ToggleSound() {
		// The flag sits on the shared resource manager, so whatever reads it sees the change.
		resources.soundOn = !resources.soundOn;
		soundButton.SetSprite(soundSprites[resources.soundOn ? 1 : 0]);
	}

	/**
	 * The buttons stand in a column centred on screenW, from y down in steps of 50; the credits
	 * are above them and the sound button at the bottom right.
	 */
	private void Place(float screenW, float y) {
		// creditsInfo is centre-aligned, so half the width puts the number in the middle.
		creditsInfo.x = screenW / 2;
		creditsInfo.y = y + 50;
		for (ClickableItem button : buttons) {
			button.x = (screenW - button.GetWidth()) / 2;
			button.y = y;
			// Landscape starts at 220: buttons at 220, 170, 120 and 70, credits at 270.
			y -= 50;
		}
		soundButton.x = screenW - soundButton.GetWidth() - 10;
		soundButton.y = 10;
	}

	@Override
	public void SetPortrait() {
		// The scene flag and the items are updated first, then Place sets the positions.
		super.SetPortrait();
		// In portrait the base screen's h is the width across; the buttons run from 330 down to
		// 180 and the credits sit at 380.
		Place(FruitCoctail.BASE_SCREEN.h, 330);
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();
		Place(FruitCoctail.BASE_SCREEN.w, 220);
	}
}
