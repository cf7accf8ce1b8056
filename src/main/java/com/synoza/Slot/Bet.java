/*
 * Holds the line bet as an index into BETS, starting at 1.
 */
package com.synoza.Slot;

/**
 * The bet per line, stepped through a fixed list that wraps.
 */
public class Bet {
	private static final int[] BETS = { 1, 2, 5, 10, 20 };
	private int current = 0;

	public void NextBet() {
		// After 20 the bet returns to 1.
		current = (current + 1) % BETS.length;
	}

	public int GetCurrentBet() {
		return BETS[current];
	}
}
