/*
 * Runs the bonus round screen and drives a loop between the slot, the cursor field, the lives and
 * prize displays, a withdraw item and a pause timer. SetInputWin starts a round after a one-second
 * pause. Each spin targets the symbol of BonusLogic's current prize, and the field stops on that
 * symbol. The scene then shows the multiplied prize or takes a life. After the cursor blinks, it
 * either withdraws and spins again or, with no lives left, returns to the slot game with the
 * winnings.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.FruitCoctail;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.WithdrawItem;

public class BonusGameScene extends Scene {
	private Sprite backgroundSprites[];
	private StaticItem background;
	private Game game;
	private PrizeItem inputWinInfo;
	private PrizeItem prizeWinInfo;
	private Lives lives[];
	private Field field;
	private BonusLogic logic;
	private ClickableItem helpButton;
	private BonusSlot slot;
	private WithdrawItem withdrawItem;
	private PauseItem pauseItem;

	public BonusGameScene(ResourceManager res, Game game) {
		super(res);

		logic = new BonusLogic();
		backgroundSprites = new Sprite[2];
		lives = new Lives[2];

		this.game = game;

		Init();
	}

	public void GoToSlotScene(long prize) {
		game.GoToSlotGameAndAddPrize(prize);
	}

	private void Init() {
		backgroundSprites[0] = resources.GetSprite("bonus-back-port");
		backgroundSprites[1] = resources.GetSprite("bonus-back-land");

		background = new StaticItem(null);
		slot = new BonusSlot(resources, this);
		field = new Field(resources, this);
		lives[0] = new Lives(resources, Align.CENTER);
		lives[1] = new Lives(resources, Align.CENTER);
		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
			@Override
			public void Event(long param) {
				FruitCoctail.root.GoToHelp(15);
			}

		});

		withdrawItem = new WithdrawItem(new ItemCallback() {

			@Override
			public void Event(long param) {
				FinishWithdraw();
			}

		}, prizeWinInfo);

		pauseItem = new PauseItem();

		AddItem(slot);
		AddItem(background);
		AddItem(field);
		AddItem(lives[0]);
		AddItem(lives[1]);
		AddItem(inputWinInfo);
		AddItem(prizeWinInfo);
		AddItem(helpButton);
		AddItem(withdrawItem);
		AddItem(pauseItem);

		// Links the withdraw item to the slot's prize display, the same item SetPrize fills in
		// FieldCursorStopped.
		withdrawItem.SetItems(new PrizeItem[] { slot.GetPrizeItem() });
	}

	/**
	 * Both lives displays are set and decremented together, and only lives[0] is read later.
	 */
	public void SetInputWin(int inputWin, int lives) {
		inputWinInfo.SetValue(inputWin);
		prizeWinInfo.SetValue(0);

		this.lives[0].SetValue(lives);
		this.lives[1].SetValue(lives);

		pauseItem.Pause(1000, new ItemCallback() {
			@Override
			public void Event(long param) {
				StartGame(lives);
			}
		});
	}

	private void StartGame(int lives) {
		logic.Reset(lives);
		StartRotation();
	}

	private void StartRotation() {
		int prize = logic.GetCurrentPrize();
		int symbol = logic.GetSymbolByPrize(prize);
		slot.StartRotation(symbol);

		field.Run();
	}

	public void WheelsFinishedRotation(int symbol) {
		field.Stop(symbol);
	}

	public void FieldCursorStopped() {
		// GetSymbolByPrize gives 0 to 6 for a real prize and 7 for the zero entries BonusLogic
		// inserts. A symbol below 7 pays prize times stake, e.g. 20 with a stake of 5 shows 100,
		// and anything else costs a life.
		if (logic.GetSymbolByPrize(logic.GetCurrentPrize()) < 7) {
			slot.BlinkFrame();
			slot.SetPrize(logic.GetCurrentPrize() * (int) inputWinInfo.GetValue());
		} else {
			lives[0].DecLife();
			lives[1].DecLife();
		}

		field.BlinkCursor();
	}

	public void AfterCursorBlink() {
		// At zero lives the scene waits 1.5 s and hands prizeWinInfo's total to the slot game.
		// Otherwise the money sound plays until the withdraw item calls FinishWithdraw.
		if (lives[0].GetValue() == 0) {
			pauseItem.Pause(1500, new ItemCallback() {
				@Override
				public void Event(long param) {
					GoToSlotScene(prizeWinInfo.GetValue());
				}
			});
		} else {
			resources.PlaySound("money");
			withdrawItem.StartWithdraw();
		}
	}

	private void FinishWithdraw() {
		resources.StopSound("money");
		// NextPrize must come before StartRotation so the next spin targets the following entry.
		logic.NextPrize();
		StartRotation();
	}

	@Override
	public void SetPortrait() {
		background.SetSprite(backgroundSprites[0]);
		background.y = 5;

		slot.SetPortrait();
		slot.x = 60;
		slot.y = 195;
		field.x = 0;
		field.y = 120;

		lives[0].x = 41;
		lives[1].x = 197;
		lives[0].y = lives[1].y = 250;

		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;

		helpButton.x = 7;
		helpButton.y = 315;
	}

	@Override
	public void SetLandscape() {
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;

		slot.SetLandscape();
		slot.x = 120;
		slot.y = 135;
		field.x = 60;
		field.y = 60;

		lives[0].x = 101;
		lives[1].x = 257;
		lives[0].y = lives[1].y = 190;

		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;

		helpButton.x = 2;
		helpButton.y = 199;
	}
}
