/*
 * Plays real spins on the slot screen at several bets and line counts, computes each expected win
 * from the symbols the slot stopped on, then checks the dialog shown when the stake is refused,
 * its link to the purchase list, and the wrap and undo of the line selector.
 */
package com.synoza.Slot;

import static com.synoza.StartExample.Dialog;
import static com.synoza.StartExample.Get;
import static com.synoza.StartExample.Press;
import static com.synoza.StartExample.Shown;
import static com.synoza.StartExample.Tap;
import static com.synoza.StartExample.activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.synoza.FruitCoctail;
import com.synoza.GameTest;
import com.synoza.Items.ClickableItem;
import com.synoza.fruit_coctail.PurchaseList;

import java.lang.reflect.Method;

import org.junit.Test;

public class SlotTest extends GameTest {

	private static long Credits() {
		return FruitCoctail.root.slotGame.GetCreditsValue();
	}

	/**
	 * One spin: the stake is taken and saved, each winning line played adds bet x its pay, and
	 * start on a win withdraws it into the credits, saved. A spin that starts the bonus game waits
	 * for it to end back in the slot.
	 */
	private void Spin(int bet, int lines) throws Exception {
		long credits = Credits();
		// The bet display shows the whole stake, bet times lines, for example 18 for a bet of 2 on
		// 9 lines.
		assertEquals(bet * lines + "", Shown("betInfo"));
		Tap((ClickableItem) Get("startButton"));
		assertEquals(credits - bet * lines, Credits());
		assertEquals(credits - bet * lines, SavedCredits());
		Until(() -> FruitCoctail.root.current == FruitCoctail.root.slotGame && Enabled(Get("startButton")), 600);
		Slot slot = (Slot) Get("slot");
		// GetSymbols is private, so it is called by reflection; the expected win adds bet times
		// the pay of each played line, from 1 up to lines.
		Method symbols = Slot.class.getDeclaredMethod("GetSymbols");
		symbols.setAccessible(true);
		long win = 0;
		for (int line = 1; line <= lines; line++)
			win += bet * Slot.GetLinePrize((String[]) symbols.invoke(slot), line);
		// When the board holds bonus symbols, the spin is left unchecked after the stake.
		if (slot.CheckBonusSymbols())
			return;
		assertEquals(win + "", Shown("winInfo"));
		if (win > 0) {
			// Start on a win takes it into credits; the test waits for the bet button to be
			// enabled again before it reads them.
			Tap((ClickableItem) Get("startButton"));
			Until(() -> Enabled(Get("betButton")), 10);
		}
		assertEquals(credits - bet * lines + win, Credits());
		assertEquals(Credits(), SavedCredits());
	}

	@Test
	public void SpinsTakeTheStakeAndPayTheLinesRefusedStakeOffersCredits() throws Exception {
		Tap(((ClickableItem[]) Get("buttons"))[0]);
		Spin(1, 1);
		// Bet taps take the bet from 1 to 2 and then to 5, and eight line taps take the lines from
		// 1 to 9, so the stakes are 1, 2, 18 and 45.
		Tap((ClickableItem) Get("betButton"));
		Spin(2, 1);
		for (int line = 2; line <= 9; line++)
			Tap((ClickableItem) Get("lineButton"));
		Spin(2, 9);
		Tap((ClickableItem) Get("betButton"));
		Spin(5, 9);

		// 40 credits are below the stake of 45, so start must take nothing and offer funding.
		FruitCoctail.root.slotGame.SetCreditsValue(40);
		Tap((ClickableItem) Get("startButton"));
		assertEquals(40, Credits());
		assertEquals("Don’t have enough credits to make a bet? Would you like to fund your account?", Dialog());
		Press(AlertDialog.BUTTON_POSITIVE);
		// The positive button must start PurchaseList, seen through Robolectric's record of
		// started activities.
		assertEquals(PurchaseList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		Tap((ClickableItem) Get("closeButton"));
		assertSame(FruitCoctail.root.mainMenu, FruitCoctail.root.current);
		assertEquals("40", Shown("creditsInfo"));
	}

	@Test
	public void LinesStepFromOneToNineAndBackAndAnUndoneStepKeepsTheCount() throws Exception {
		Tap(((ClickableItem[]) Get("buttons"))[0]);
		// Numbers is driven directly: eight toggles go from 1 to 9, a ninth wraps to 1, and a
		// toggle undone right away leaves the count as it was.
		Numbers numbers = FruitCoctail.root.slotGame.numbers;
		for (int line = 2; line <= 9; line++)
			numbers.ToggleLines();
		assertEquals(9, numbers.GetCurrentLine());
		numbers.ToggleLines();
		assertEquals(1, numbers.GetCurrentLine());
		numbers.ToggleLines();
		numbers.UndoToggle();
		assertEquals(1, numbers.GetCurrentLine());
	}
}
