/*
 * Creates the five scenes once, with shared resources and a reference back to this object. It
 * switches among them by setting current, and hidden scenes keep their state. Credits saved in
 * preferences seed both the main menu and the slot scene. Returning to the menu copies the slot's
 * credits across. Help remembers the scene it covered, and ExitFromHelp restores it.
 */
package com.synoza;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.BonusGame.BonusGameScene;
import com.synoza.DoubleGame.DoubleGameScene;
import com.synoza.Help.Help;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.MainMenu.MainMenuScene;
import com.synoza.Slot.SlotScene;

/**
 * Holds the scenes and shows one at a time: updates, touches and drawing go to current only.
 */
public class Game {
	public MainMenuScene mainMenu;
	public SlotScene slotGame;
	public DoubleGameScene doubleGame;
	public BonusGameScene bonusGame;
	public Help help;
	/**
	 * The scene shown.
	 */
	public ItemsContainer current;
	/**
	 * Only GoToHelp sets this field. ExitFromHelp without an earlier GoToHelp makes current null.
	 */
	private ItemsContainer beforeHelp;

	public Game(ResourceManager resources) {
		mainMenu = new MainMenuScene(resources, this);
		slotGame = new SlotScene(resources, this);
		doubleGame = new DoubleGameScene(resources, this);
		bonusGame = new BonusGameScene(resources, this);
		help = new Help(resources);

		// SlotScene's default is used when no credits have been saved yet.
		long credits = FruitCoctail.preferences.GetLongParam(SlotScene.CREDITS_PARAM,
				SlotScene.CREDITS_DEFAULT_VALUE);
		mainMenu.SetCreditsValue(credits);
		slotGame.SetCreditsValue(credits);
		current = mainMenu;
	}

	public void GoToMainMenu() {
		// The slot scene's credits are copied to the menu on each return, so the menu shows the
		// latest total.
		mainMenu.SetCreditsValue(slotGame.GetCreditsValue());
		current = mainMenu;
	}

	/**
	 * The prize becomes the slot's win and is withdrawn into the credits.
	 */
	public void GoToSlotGame(long prize) {
		// Example: with a slot win of 40 and a prize of 60, this method withdraws 60, while
		// GoToSlotGameAndAddPrize would withdraw 100.
		slotGame.SetPrizeWin(prize);
		slotGame.StartWithdraw();
		current = slotGame;
	}

	/**
	 * The prize is added to the slot's win, and the whole win is withdrawn into the credits.
	 */
	public void GoToSlotGameAndAddPrize(long prize) {
		slotGame.AddPrizeWin(prize);
		slotGame.StartWithdraw();
		current = slotGame;
	}

	public void GoToDoubleGame(long win) {
		// The win is set before the switch, so the first frame of the double game already has it.
		doubleGame.SetInputWin(win);
		current = doubleGame;
	}

	public void GoToBonusGame(int totalBet, int lives) {
		bonusGame.SetInputWin(totalBet, lives);
		current = bonusGame;
	}

	/**
	 * page is zero-based. The scene shown is kept as it is until ExitFromHelp.
	 */
	public void GoToHelp(int page) {
		help.GoToPage(page);
		beforeHelp = current;
		current = help;
	}

	public void ExitFromHelp() {
		current = beforeHelp;
	}

	public void Update(float delta) {
		current.Update(delta);
	}

	public void Draw(SpriteBatch spriteBatch) {
		current.Draw(spriteBatch);
	}

	public void ProcessDown(float x, float y) {
		current.ProcessDown(x, y);
	}

	public void ProcessMove(float x, float y) {
		current.ProcessMove(x, y);
	}

	public void ProcessUp() {
		current.ProcessUp();
	}

	public void SetPortrait() {
		// Every scene changes orientation, shown or not, so each one is laid out correctly when it
		// is next shown.
		mainMenu.SetPortrait();
		slotGame.SetPortrait();
		doubleGame.SetPortrait();
		bonusGame.SetPortrait();
		help.SetPortrait();
	}

	public void SetLandscape() {
		mainMenu.SetLandscape();
		slotGame.SetLandscape();
		doubleGame.SetLandscape();
		bonusGame.SetLandscape();
		help.SetLandscape();
	}
}
