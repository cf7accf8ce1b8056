/*
 * Runs the main slot-machine screen: it builds the reels, counters, buttons and animations, and
 * drives one round from bet to payout. Pressing start subtracts totalBet (bet per line times
 * active lines) from the credits counter, saves it and spins the Slot. CheckStart, Wins and
 * CheckFinish are public hooks that reset, record and settle a round's result. The `win` flag
 * decides whether start spins again or begins a withdraw. WithdrawItem moves winnings into credits
 * and calls FinishWithdraw when it is done; bonus symbols instead lead, after a pause, to the
 * bonus game.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.FruitCoctail;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.DisabledClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Items.WithdrawItem;
import com.synoza.Resources.Animations;

public class SlotScene extends Scene {
	/**
	 * Preference key under which SaveCredits and AddBonus store the credit balance.
	 */
	public static final String CREDITS_PARAM = "credits";
	public static final long CREDITS_DEFAULT_VALUE = 100;

	/**
	 * Index 0 holds the portrait sprite and index 1 the landscape one; SetPortrait and
	 * SetLandscape pick between them.
	 */
	private Sprite[] backgroundSprites = new Sprite[2];
	private Sprite[] winSprites = new Sprite[2];

	private StaticItem background;
	private StaticItem winLabel;
	private ClickableItem closeButton;
	private ClickableItem helpButton;
	private Strawberry strawberry;
	private Labels labels;
	public Numbers numbers;
	private Slot slot;
	private WithdrawItem withdrawItem;
	private Animation ice;

	private DisabledClickableItem lineButton;
	private DisabledClickableItem betButton;
	private DisabledClickableItem startButton;
	private DisabledClickableItem doubleButton;

	private Bet bet = new Bet();

	private PrizeItem betInfo;
	private PrizeItem linePlayInfo;
	private PrizeItem winInfo;
	private PrizeItem creditsInfo;

	private TextItem text;
	
	/**
	 * Recomputed only by UpdateBetInfo; for example, bet 5 on 3 lines gives 15. DeductCredits
	 * subtracts this amount and the bonus game receives it.
	 */
	private int totalBet = 0;

	private PauseItem pause = new PauseItem ();
	
	/**
	 * Set by Wins and cleared by CheckStart and FinishWithdraw; while true, the start button
	 * collects winnings instead of spinning.
	 */
	private boolean win = false;
	
	Game game;

	public SlotScene(ResourceManager resources, Game game) {
		super(resources);
		this.game = game;
		this.resources.GetFont("arial-black");
		betInfo = new PrizeItem(resources, "digit", Align.CENTER);
		linePlayInfo = new PrizeItem(resources, "digit", Align.CENTER);
		winInfo = new PrizeItem(resources, "digit", Align.RIGHT);
		creditsInfo = new PrizeItem(resources, "digit", Align.RIGHT);
		this.text = new TextItem (resources, "f");
		// Init needs the PrizeItems and text created above, because it registers them as items and
		// withdrawItem is given creditsInfo and winInfo.
		Init();
	}
	
	public void SetCreditsValue(long value) {
		this.creditsInfo.SetValue(value);
	}
	
	public long GetCreditsValue () {
		return this.creditsInfo.GetValue();
	}
	
	/**
	 * Replaces the win amount, while AddPrizeWin below adds to it; both restart the strawberry's
	 * blink cycle.
	 */
	public void SetPrizeWin (long prizeWin) {
		this.winInfo.SetValue(prizeWin);
		this.strawberry.Blink();
	}
	
	public void AddPrizeWin (long prizeWin) {
		this.winInfo.SetValue(this.winInfo.GetValue() + prizeWin);
		this.strawberry.Blink();
	}

	/**
	 * Pays the per-line bet, not totalBet, times the prize; for example, bet 2 and prize 10 add 20
	 * to winInfo. The line is queued so numbers can highlight it.
	 */
	public void Wins(int line, int prize) {
		win = true;
		winInfo.Add(bet.GetCurrentBet() * prize);
		numbers.AddLineForShow(line);
	}

	private void Init() {
		backgroundSprites[0] = resources.GetSprite("slot-background-port");
		backgroundSprites[1] = resources.GetSprite("slot-background-land");

		winSprites[0] = resources.GetSprite("win-port");
		winSprites[1] = resources.GetSprite("win-land");

		// Both start with no sprite; SetPortrait or SetLandscape assigns one.
		background = new StaticItem(null);

		winLabel = new StaticItem(null);

		slot = new Slot(resources, this);

		StaticItem disabledLineButton = new StaticItem(resources.GetSprite("line-button-disabled"));
		// This press handler blinks the line numbers and refreshes both counters, since the line
		// count feeds totalBet; the toggle and undo listeners are attached separately at the end
		// of Init.
		lineButton = new DisabledClickableItem(resources.GetSprite("line-button"), disabledLineButton, new ItemCallback() {
			@Override
			public void Event(long param) {
				numbers.StartBlink();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});

		StaticItem disabledBetButton = new StaticItem(resources.GetSprite("bet-button-disabled"));
		betButton = new DisabledClickableItem(resources.GetSprite("bet-button"), disabledBetButton, new ItemCallback() {
			@Override
			public void Event(long param) {
				resources.PlaySound("bet");
				
				// NextBet must run before UpdateBetInfo, which reads the new bet to recompute
				// totalBet.
				bet.NextBet();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});

		StaticItem disabledDoubleButton = new StaticItem(resources.GetSprite("double-button-disabled"));
		doubleButton = new DisabledClickableItem(resources.GetSprite("double-button"), disabledDoubleButton, new ItemCallback() {
			@Override
			public void Event(long param) {
				OnDoubleButtonClick();
			}
		});

		StaticItem disabledStartButton = new StaticItem(resources.GetSprite("start-button-disabled"));
		startButton = new DisabledClickableItem(resources.GetSprite("start-button"), disabledStartButton, new ItemCallback() {
			@Override
			public void Event(long param) {
				OnStartButtonClick();
			}
		});

		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
			@Override
			public void Event(long param) {
				FruitCoctail.root.GoToHelp(0);
			}
		});

		closeButton = new ClickableItem(resources.GetSprite("close-button"), new ItemCallback() {
			@Override
			public void Event(long param) {
				game.GoToMainMenu();
			}
		});

		numbers = new Numbers(resources, this);

		withdrawItem = new WithdrawItem(new ItemCallback() {
			@Override
			public void Event(long param) {
				FinishWithdraw();
			}
		}, creditsInfo, winInfo);
		
		ice = new Animation(resources.GetAnimation(Animations.ICE));
		ice.SetFPS(7);
		ice.Play();
		
		strawberry = new Strawberry(resources);
		labels = new Labels(resources);
		
		AddItem(slot);
		AddItem(background);
		AddItem(numbers);
		AddItem(lineButton);
		AddItem(betButton);
		AddItem(doubleButton);
		AddItem(startButton);
		AddItem(helpButton);
		AddItem(closeButton);
		AddItem(betInfo);
		AddItem(linePlayInfo);
		AddItem(winLabel);
		AddItem(winInfo);
		AddItem(creditsInfo);
		AddItem(ice);
		AddItem(strawberry);
		AddItem(labels);
		// These three are put straight into the item list rather than passed through AddItem.
		items.add(text);
		this.text.SetScale(0.75f);
		this.text.SetFontHeight(60);
		this.text.y = 350;

		items.add(withdrawItem);
		items.add(pause);
		
		// Initial state: every button is enabled except double, the win display is hidden and set
		// to zero, and the bet and line counters are filled in.
		SetAllButtonsToReady();

		UpdateBetInfo();
		UpdateLinePlayInfo();
		
		SetWinInfoVisibility(false);
		
		winInfo.SetValue(0);

		// The two listeners call ToggleLines and UndoToggle on the numbers.
		lineButton.SetListeners(new ItemCallback() {
			@Override
			public void Event(long param) {
				numbers.ToggleLines();
			}
		}, new ItemCallback() {

			@Override
			public void Event(long param) {
				numbers.UndoToggle();
			}
		});
		
		// Credits start at CREDITS_DEFAULT_VALUE; a stored balance has to be applied afterwards
		// through SetCreditsValue.
		this.SetCreditsValue(CREDITS_DEFAULT_VALUE);
	}
	
	private void SetWinInfoVisibility(boolean visible) {
		winInfo.visible = visible;
		winLabel.visible = visible;
	}

	private void OnDoubleButtonClick() {
		game.GoToDoubleGame(winInfo.GetValue());
	}

	private void SetAllButtonsToReady() {
		startButton.Enable();
		betButton.Enable();
		lineButton.Enable();
		doubleButton.Disable();
		closeButton.Enable();
		helpButton.Enable();
	}

	private void DisableAllButtons() {
		startButton.Disable();
		betButton.Disable();
		lineButton.Disable();
		doubleButton.Disable();
		closeButton.Disable();
		helpButton.Disable();
	}

	/**
	 * Acts only after a win. Start, which now collects winnings, and double are enabled; bet and
	 * line stay locked; the close button is left as it is.
	 */
	public void SetDoubleButton() {
		if (win) {
			startButton.Enable();
			betButton.Disable();
			lineButton.Disable();
			doubleButton.Enable();
			helpButton.Enable();
		}
	}

	private void ShowNotEnoughCreditsDialog() {

	}

	private void SaveCredits() {
		FruitCoctail.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue());
	}

	/**
	 * Runs from WithdrawItem's callback once the transfer ends. It saves the new balance, stops
	 * the money sound, clears the win and restores the bet-ready layout.
	 */
	private void FinishWithdraw() {
		SaveCredits();
		resources.StopSound("money");
		SetAllButtonsToReady();
		win = false;
		winInfo.SetValue(0);
		UpdateCreditsInfo();
		SetWinInfoVisibility(false);
		linePlayInfo.visible = true;
	}

	/**
	 * Locks every button while WithdrawItem moves the winInfo amount into creditsInfo. The money
	 * sound plays only when there is something to move.
	 */
	public void StartWithdraw() {
		this.DisableAllButtons();
		winLabel.visible = true;
		winInfo.visible = true;
		withdrawItem.StartWithdraw();
		if (winInfo.GetValue() > 0) {
			resources.PlaySound("money");
		}
	}

	/**
	 * Refuses when credits would go negative and leaves them unchanged; for example, credits 10
	 * and totalBet 15 return false, while credits 15 drop to 0 and return true.
	 */
	private boolean DeductCredits() {
		if ((creditsInfo.GetValue() - totalBet) < 0) {
			return false;
		} else {
			creditsInfo.SetValue(creditsInfo.GetValue() - totalBet);
			return true;
		}
	}

	/**
	 * Lines are hidden first on both paths. A spin saves the already reduced balance before the
	 * reels start, and the buttons stay disabled until CheckFinish or SetDoubleButton enables
	 * them. On a shortfall, the dialog's yes opens the product list and no does nothing.
	 */
	private void OnStartButtonClick() {
		numbers.HideLines();
		if (win) {
			StartWithdraw();
		} else {
			if (DeductCredits()) {
				SaveCredits();
				DisableAllButtons();
				slot.StartRotation();
				UpdateCreditsInfo();
			} else {
				FruitCoctail.dialogs.ShowYesNoDialog(
						"Don’t have enough credits to make a bet? Would you like to fund your account?", new ItemCallback() {
							@Override
							public void Event(long param) {
								FruitCoctail.market.StartProductsList();
							}
						}, null);
			}
		}
	}
	
	/**
	 * Clears the previous round's win flag and queued lines before new results arrive.
	 */
	public void CheckStart() {
		win = false;
		numbers.ResetLinesForShow();
	}

	/**
	 * Bonus symbols are checked before ordinary wins. On the bonus path, lines are shown
	 * statically and the symbols dance for 9000 on the pause item before AfterSymbolDancing runs.
	 * Otherwise buttons come back only when nothing was won; after a win they stay locked and the
	 * strawberry plays its win animation.
	 */
	public void CheckFinish() {
		if (win) {
			SetWinInfoVisibility(true);
			linePlayInfo.visible = false;
		}
		if (slot.CheckBonusSymbols()) {
			numbers.ShowPrizeLinesStatically();
			resources.PlaySound("bonus-game");
			strawberry.Look();
			slot.StartSymbolsDancing();
			pause.Pause(9000, new ItemCallback () {
				@Override
				public void Event(long param) {
					AfterSymbolDancing();
				}});
		} else {
			numbers.ShowPrizeLines();
			if (!win) {
				SetAllButtonsToReady();
			} else {
				strawberry.Win();
			}
		}
	}

	/**
	 * Saves the credits, and bonus_time in whole seconds since the epoch.
	 */
	public void AddBonus(int value) {
		creditsInfo.SetValue(creditsInfo.GetValue() + value);
		FruitCoctail.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue());
		FruitCoctail.preferences.SetLongParam("bonus_time", System.currentTimeMillis() / 1000);
	}
	
	private void AfterSymbolDancing () {
		slot.StopSymbolsDancing();
		// The bonus game receives totalBet and the bonus symbol count minus 2; for example, 3
		// symbols pass 1.
		game.GoToBonusGame(totalBet, slot.GetBonusSymbolsNum() - 2);
	}

	private void UpdateCreditsInfo() {
	}

	private void UpdateBetInfo() {
		// For example, bet 3 on 5 lines gives totalBet 15, which the bet counter then shows.
		totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
		betInfo.SetValue(totalBet);
	}

	private void UpdateLinePlayInfo() {
		linePlayInfo.SetValue(numbers.GetCurrentLine());
	}

	@Override
	public void SetPortrait() {
		super.SetPortrait();

		// The background sprite must be set before closeButton.x is computed, because that
		// position uses the background's width.
		background.SetSprite(backgroundSprites[0]);
		winLabel.SetSprite(winSprites[0]);

		winLabel.x = 63;
		winLabel.y = 334;

		winInfo.x = winLabel.x + winLabel.GetWidth();
		winInfo.y = winLabel.y;
		background.y = 6;

		creditsInfo.x = winInfo.x;
		// For example, a counter height of 20 gives y = 349 - 20 - 30 = 299.
		creditsInfo.y = 349 - creditsInfo.GetHeight() - 30;

		betInfo.x = 206;
		betInfo.y = 87;

		linePlayInfo.x = 94;
		linePlayInfo.y = betInfo.y;

		helpButton.x = 7;
		helpButton.y = 315;

		closeButton.x = background.GetWidth() - closeButton.GetWidth() - 7;
		closeButton.y = helpButton.y;

		slot.x = 17;
		slot.y = 153;

		lineButton.x = 11;
		lineButton.y = 21;

		// The four game buttons are chained left to right with a 3-pixel gap, so their positions
		// follow the sprite widths.
		betButton.x = lineButton.x + lineButton.GetWidth() + 3;
		betButton.y = lineButton.y;

		doubleButton.x = betButton.x + betButton.GetWidth() + 3;
		doubleButton.y = betButton.y;

		startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
		startButton.y = doubleButton.y;

		ice.x = 0;
		ice.y = 120;
		
		strawberry.x = 60;
		strawberry.y = 120;
		
		labels.x = 160;
		labels.y = 123;
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();

		background.SetSprite(backgroundSprites[1]);
		background.y = 0;

		winLabel.SetSprite(winSprites[1]);
		winLabel.x = 6;
		winLabel.y = 24;

		slot.x = 77;
		slot.y = 93;

		lineButton.x = 130;
		lineButton.y = 9;

		betButton.x = lineButton.x + lineButton.GetWidth() + 3;
		betButton.y = lineButton.y;

		doubleButton.x = betButton.x + betButton.GetWidth() + 3;
		doubleButton.y = betButton.y;

		startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
		startButton.y = doubleButton.y;

		helpButton.x = 2;
		helpButton.y = 196;

		closeButton.x = background.GetWidth() - closeButton.GetWidth() - 2;
		closeButton.y = helpButton.y;
		
		betInfo.x = 96;
		betInfo.y = 10;
		
		linePlayInfo.x = betInfo.x;
		linePlayInfo.y = betInfo.y + 15;
		
		creditsInfo.x = betInfo.x + 19;
		creditsInfo.y = betInfo.y + 30;
		
		winInfo.x = creditsInfo.x;
		winInfo.y = linePlayInfo.y;
		
		ice.x = 60;
		ice.y = 60;
		
		strawberry.x = 120;
		strawberry.y = 60;
		
		labels.x = 220;
		labels.y = 63;
	}
}
