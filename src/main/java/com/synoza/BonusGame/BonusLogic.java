/*
 * Builds and steps through the prize list for one bonus round. Reset fills it from the fixed table
 * up to a random total and inserts zeros as lost lives. Callers read GetCurrentPrize and advance
 * with NextPrize.
 */
package com.synoza.BonusGame;

import java.util.ArrayList;
import java.util.Random;

public class BonusLogic {
	private final int[] prizes = { 2, 5, 10, 20, 50, 70, 100 };

	private final ArrayList<Integer> sequence;
	private int currentPrize;

	public BonusLogic() {
		sequence = new ArrayList<Integer>();
		currentPrize = 0;
	}

	private int GetRandomPrizeIdx(Random rand) {
		float chance = rand.nextFloat();

		// About 5% of draws pick index 3 to 6 (20 to 100), the rest index 0 to 3 (2 to 20).
		if (chance < 0.05) {
			return rand.nextInt(prizes.length - 3) + 3;
		} else {
			return rand.nextInt(prizes.length - 3);
		}
	}

	public void Reset(int startLives) {
		currentPrize = 0;
		int remains = GetRoundTotal();
		Random rand = new Random();
		sequence.clear();

		while (remains > 0) {
			int i = GetRandomPrizeIdx(rand);

			if (prizes[i] <= remains) {
				sequence.add(prizes[i]);
				remains -= prizes[i];
				continue;
			}

			// Every prize is at least 2, so a remainder of 1 can never be filled, and dropping it
			// ends the loop.
			if (remains == 1)
				remains = 0;
		}

		Separate(startLives);
	}

	public int GetCurrentPrize() {
		// Past the end it returns 0, which maps to symbol 7, a lost life.
		return (currentPrize >= 0 && currentPrize < sequence.size()) ? sequence.get(currentPrize) : 0;
	}

	public int GetSymbolByPrize(int prize) {
		int symbol = 0;

		for (int i = 0; i < prizes.length; i++) {
			if (prizes[i] == prize) {
				symbol = i;
				break;
			} else {
				symbol = 7;
			}
		}

		return symbol;
	}

	public void NextPrize() {
		currentPrize++;
	}

	// Inserts a zero prize (a lost life) after every equal share of prizes
	private void Separate(int lives) {
		// E.g. 6 prizes and 3 lives give interval 2, so zeros go in at index 2 then 4: a b 0 c 0 d
		// e f.
		int interval = (int) Math.ceil((float) sequence.size() / lives);

		for (int i = 0; i < lives - 1; ++i) {
			sequence.add((i + 1) * interval, 0);
		}
	}

	// Total prize sum for a round; rarely a larger total
	private int GetRoundTotal() {
		double p = 0.001;
		Random rand = new Random();
		double res = rand.nextDouble();

		if (res > p) {
			return (int) (rand.nextDouble() * 71);
		} else {
			return (int) (70 + rand.nextDouble() * 80);
		}
	}
}
