/*
 * Keeps one shuffled deck shared by all callers. RandomizeCards refills it with cards 0 to 51 and
 * shuffles it, and GetNextRandomCard deals from the front without putting cards back.
 */
package com.synoza.DoubleGame;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The 52-card deck of the double game. Card c has rank c / 4, from 0 (a two) to 12 (an ace), and
 * suit c % 4; it is also its "card" frame.
 */
public class Stack {
	private static ArrayList<Integer> cards = new ArrayList<Integer>();
	private static int next = 0;

	public static void RandomizeCards() {
		cards.clear();
		for (int card = 0; card < 52; card++)
			cards.add(card);
		Collections.shuffle(cards);
		next = 0;
	}

	public static int GetNextRandomCard() {
		// This throws IndexOutOfBoundsException before the first RandomizeCards, when the list is
		// empty, or once all 52 cards have been dealt.
		return cards.get(next++);
	}

	/**
	 * Below 0 when the dealer's rank is lower than the player's, 0 when equal, above 0 when higher.
	 */
	public static int Compare(int dealer, int player) {
		// Suits are ignored, so cards 0 to 3 all have rank 0. Example: dealer 13 (rank 3) against
		// player 12 (rank 3) gives 0.
		return Integer.compare(dealer / 4, player / 4);
	}
}
