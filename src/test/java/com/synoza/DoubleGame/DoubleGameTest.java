/*
 * Plays the double game again and again from a win of 10 until it has seen both a taken double and
 * a loss, checking after each return to the slot that the shown and saved credits equal a running
 * total.
 */
package com.synoza.DoubleGame;

import static com.synoza.StartExample.Get;
import static com.synoza.StartExample.Shown;
import static com.synoza.StartExample.Tap;
import static com.synoza.StartExample.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.synoza.FruitCoctail;
import com.synoza.Game;
import com.synoza.GameTest;
import com.synoza.Items.ClickableItem;

import org.junit.Test;

public class DoubleGameTest extends GameTest {

	/**
	 * After a win of 10: a card above the dealer's doubles it and plays on at the next step, an
	 * equal one plays again, a lower one returns to the slot with nothing; back credits the prize.
	 */
	@Test
	public void HigherDoublesEqualPlaysAgainLowerLosesBackCreditsThePrize() throws Exception {
		Game game = FruitCoctail.root;
		Tap(((ClickableItem[]) Get("buttons"))[0]);
		// Before any win the double button must be off.
		assertFalse(Enabled(Get("doubleButton")));
		long credits = game.slotGame.GetCreditsValue();
		boolean taken = false, lost = false;
		// Each round is random, so up to 40 rounds are allowed to see both outcomes; the final
		// assert fails if either never came.
		for (int round = 0; round < 40 && !(taken && lost); round++) {
			game.GoToDoubleGame(10);
			Tap((ClickableItem) Get("rightArrow"));
			Tap((ClickableItem) Get("selectButton"));
			Card[] cards = (Card[]) Get("cards");
			// Compares the dealer's card, cards[0], with the card under the cursor after one step
			// right; a positive result means the dealer's card is higher.
			int compare = Stack.Compare(cards[0].card, cards[(Integer) Get("cursorPos")].card);
			Wait(2);
			if (compare > 0) {
				assertSame(game.slotGame, game.current);
				lost = true;
			} else {
				assertSame(game.doubleGame, game.current);
				assertEquals(compare < 0 ? 20 : 10, game.doubleGame.GetPrizeWin());
				assertEquals("2", Shown("riskStepInfo"));
				// Equal cards, and wins after the first take, skip the credit check; the next
				// round calls GoToDoubleGame(10) again.
				if (compare == 0 || taken)
					continue;
				Tap((ClickableItem) Get("closeButton"));
				assertSame(game.slotGame, game.current);
				// A loss leaves the credits as they were, while a take adds the doubled 20.
				credits += 20;
				taken = true;
			}
			Until(() -> Enabled(Get("startButton")), 10);
			assertEquals(credits, game.slotGame.GetCreditsValue());
			assertEquals(credits, SavedCredits());
		}
		assertEquals(true, taken && lost);
	}
}
