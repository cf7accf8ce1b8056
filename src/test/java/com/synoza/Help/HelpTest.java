/*
 * Opens help from the slot, pages with the arrows over 18 pages with wrap at both ends, then opens
 * help from the slot, double and bonus scenes and checks each opening page and each return.
 */
package com.synoza.Help;

import static com.synoza.StartExample.Get;
import static com.synoza.StartExample.Shown;
import static com.synoza.StartExample.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.synoza.FruitCoctail;
import com.synoza.Game;
import com.synoza.GameTest;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemsContainer;

import org.junit.Test;

public class HelpTest extends GameTest {

	/**
	 * Help from the scene shown opens at the page; close returns to that scene.
	 */
	private static void Help(ItemsContainer scene, String page) throws Exception {
		Tap((ClickableItem) Get("helpButton"));
		assertSame(FruitCoctail.root.help, FruitCoctail.root.current);
		assertEquals(page, Shown("pageInfo"));
		Tap((ClickableItem) Get("closeButton"));
		assertSame(scene, FruitCoctail.root.current);
	}

	@Test
	public void HelpOpensAtTheScenesPageWrapsOverEighteenPagesAndCloses() throws Exception {
		Game game = FruitCoctail.root;
		Tap(((ClickableItem[]) Get("buttons"))[0]);
		Tap((ClickableItem) Get("helpButton"));
		assertEquals("1 / 18", Shown("pageInfo"));
		// Left on page 1 wraps to 18, and two rights from 18 pass page 1 to reach 2.
		Tap((ClickableItem) Get("leftArrow"));
		assertEquals("18 / 18", Shown("pageInfo"));
		Tap((ClickableItem) Get("rightArrow"));
		Tap((ClickableItem) Get("rightArrow"));
		assertEquals("2 / 18", Shown("pageInfo"));
		Tap((ClickableItem) Get("closeButton"));
		assertSame(game.slotGame, game.current);
		// After paging and closing, help from the slot opens at page 1 again, so the page comes
		// from the scene rather than from the last page viewed.
		Help(game.slotGame, "1 / 18");

		// The double and bonus scenes are entered directly, with no won spin, to reach their help
		// pages 11 and 16.
		game.GoToDoubleGame(10);
		Help(game.doubleGame, "11 / 18");
		game.GoToBonusGame(1, 1);
		Help(game.bonusGame, "16 / 18");
	}
}
