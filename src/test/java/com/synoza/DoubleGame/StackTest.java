/*
 * Checks the card stack's static methods: Compare ranks by value alone, and one shuffle deals each
 * of 52 ids once.
 */
package com.synoza.DoubleGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class StackTest {

	@Test
	public void CompareGoesByRankAloneTwoLowestAceHighest() {
		// By these pairs, ids 0 to 3 share the lowest rank and 48 to 51 hold the highest.
		assertEquals(0, Stack.Compare(0, 3));
		assertTrue(Stack.Compare(4, 3) > 0);
		assertTrue(Stack.Compare(47, 48) < 0);
		assertTrue(Stack.Compare(51, 0) > 0);
	}

	@Test
	public void EachShuffleDealsAllFiftyTwoCardsOnce() {
		Stack.RandomizeCards();
		Set<Integer> dealt = new HashSet<Integer>();
		for (int card = 0; card < 52; card++)
			dealt.add(Stack.GetNextRandomCard());
		assertEquals(52, dealt.size());
		assertTrue(dealt.contains(0) && dealt.contains(51));
	}
}
