/*
 * Drives the bonus game of the running program through four paths: a rigged slot result that
 * should start it, the timing of the field's stop, the prize sequences the logic deals, and the
 * lives counter. Private state is read by name through StartExample's Of and Get, and time passes
 * only through GameTest's Until, so each test depends on the start that GameTest runs before it.
 */
package com.synoza.BonusGame;

import static com.synoza.StartExample.Get;
import static com.synoza.StartExample.Of;
import static com.synoza.StartExample.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synoza.FruitCoctail;
import com.synoza.Game;
import com.synoza.GameTest;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.PrizeItem;
import com.synoza.Slot.SlotSymbol;

import java.util.List;

import org.junit.Test;

public class BonusGameTest extends GameTest {

	/**
	 * Casts whatever Of returns for the field named items to a list of Item; the cast is
	 * unchecked, so a wrong element type would fail only where an element is used.
	 */
	@SuppressWarnings("unchecked")
	private static List<Item> Items(Object container) {
		return (List<Item>) Of(container, "items");
	}

	@Test
	public void ThreeStrawberriesPlayOneLifeAndTheWinIsCreditedInTheSlot() throws Exception {
		Game game = FruitCoctail.root;
		Tap(((ClickableItem[]) Get("buttons"))[0]);
		Tap((ClickableItem) Get("betButton"));
		// Rigs five reels of three rows: the top row of reels 0 to 2 holds strawberries, and every
		// other cell holds its reel's number, so reel 3 row 1 holds 3.
		for (int reel = 0; reel < 5; reel++)
			for (int row = 0; row < 3; row++)
				((SlotSymbol) Items(Items(Get("slot")).get(reel)).get(row)).symbolId = reel < 3 && row == 0
						? SlotSymbol.SYMBOL_STRAWBERRY : reel;
		// The finish check runs on the rigged symbols with no spin, so nothing is staked.
		game.slotGame.CheckFinish();
		Until(() -> game.current == game.bonusGame, 10);
		assertEquals(1, ((Lives[]) Get("lives"))[0].GetValue());
		assertEquals(2, ((PrizeItem) Get("inputWinInfo")).GetValue());

		// Allows up to 600 s of game time for the bonus round to play out; the test then requires
		// the prize to be even.
		Until(() -> game.current == game.slotGame, 600);
		long prize = ((PrizeItem) Of(game.bonusGame, "prizeWinInfo")).GetValue();
		assertEquals(0, prize % 2);
		Until(() -> Enabled(Get("startButton")), 30);
		// Credits start at 100 and no spin was staked, so they must end at exactly 100 plus the
		// prize, both shown and saved.
		assertEquals(100 + prize, game.slotGame.GetCreditsValue());
		assertEquals(100 + prize, SavedCredits());
	}

	@Test
	public void TheFieldStopsOnTheFirstCellOfTheAskedTypeAfterTwoSeconds() {
		Field field = (Field) Of(FruitCoctail.root.bonusGame, "field");
		field.Run();
		// Asks for a stop on type 6; the test expects cell 19 after at least 2 s of 10 ms updates,
		// and the 10 s limit ends the loop if the field never stops.
		field.Stop(6);
		float time = 0;
		while ((Boolean) Of(field, "run") && time < 10) {
			field.Update(0.01f);
			time += 0.01f;
		}
		assertFalse((Boolean) Of(field, "run"));
		assertTrue(time >= 2);
		assertEquals(19, Of(field, "currentCell"));
	}

	@Test
	public void PrizesComeFromTheListWithALostLifeBetweenEqualShares() {
		// Prizes in symbol order: the index of each is the symbol GetSymbolByPrize must return,
		// and 0, a lost life, must map to 7, one past the list.
		int[] prizes = { 2, 5, 10, 20, 50, 70, 100 };
		BonusLogic logic = new BonusLogic();
		// Thirty random deals for each of one to three lives: every sequence must hold lives − 1
		// zeros and sum to under 150.
		for (int lives = 1; lives <= 3; lives++) {
			for (int round = 0; round < 30; round++) {
				logic.Reset(lives);
				@SuppressWarnings("unchecked")
				List<Integer> sequence = (List<Integer>) Of(logic, "sequence");
				int lost = 0, sum = 0;
				for (int prize : sequence) {
					lost += prize == 0 ? 1 : 0;
					sum += prize;
				}
				assertEquals(lives - 1, lost);
				assertTrue(sum < 150);
			}
		}
		for (int symbol = 0; symbol < prizes.length; symbol++)
			assertEquals(symbol, logic.GetSymbolByPrize(prizes[symbol]));
		assertEquals(7, logic.GetSymbolByPrize(0));
		logic.Reset(1);
		// A hundred steps run well past any sequence, and the test expects a current prize of 0
		// there rather than an exception.
		for (int prize = 0; prize < 100; prize++)
			logic.NextPrize();
		assertEquals(0, logic.GetCurrentPrize());
	}

	@Test
	public void LivesNeverGoBelowZero() {
		Lives lives = ((Lives[]) Of(FruitCoctail.root.bonusGame, "lives"))[0];
		lives.SetValue(1);
		// From one life, the second decrement must stay at 0.
		lives.DecLife();
		lives.DecLife();
		assertEquals(0, lives.GetValue());
	}
}
