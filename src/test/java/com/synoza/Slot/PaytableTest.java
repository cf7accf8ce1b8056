package com.synoza.Slot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaytableTest {

	@Test
	public void ALinePaysThreeFourOrFiveEqualSymbolsFromTheLeftmostReel() {
		String[] reels = { "121", "122", "131", "341", "551" };
		// The top row reads 1,1,1,3,5, and three 1s pay 2; the middle row reads 2,2,3,4,5 and pays
		// nothing.
		assertEquals(2, Slot.GetLinePrize(reels, 2));
		assertEquals(0, Slot.GetLinePrize(reels, 1));
		reels = new String[] { "777", "777", "777", "777", "717" };
		assertEquals(50, Slot.GetLinePrize(reels, 1));
		reels = new String[] { "779", "799", "779", "999", "999" };
		assertEquals(200, Slot.GetLinePrize(reels, 3));
		assertEquals(20, Slot.GetLinePrize(reels, 2));
	}

	@Test
	public void LinesFollowTheirRowsAndARunNotFromTheLeftDoesNotPay() {
		String[] reels = { "311", "131", "113", "131", "311" };
		assertEquals(25, Slot.GetLinePrize(reels, 4));
		assertEquals(0, Slot.GetLinePrize(reels, 5));
		reels = new String[] { "244", "444", "444", "444", "444" };
		// The top row reads 2,4,4,4,4: four 4s that miss reel 0 pay nothing, while five 4s on the
		// middle row pay 30.
		assertEquals(0, Slot.GetLinePrize(reels, 2));
		assertEquals(30, Slot.GetLinePrize(reels, 1));
	}

	@Test
	public void StrawberriesPayNoLineAndCountAnywhere() {
		String[] reels = { "888", "812", "388", "456", "123" };
		assertEquals(0, Slot.GetLinePrize(reels, 2));
		// 8 is the strawberry here: three on reel 0, one on reel 1 and two on reel 2 count 6
		// wherever they sit.
		assertEquals(6, Slot.CountBonusSymbols(reels));
	}
}
