/*
 * Holds five Wheel items side by side and scores them: StartRotation tells the scene and starts
 * every reel, each Wheel reports back through WheelFinishRotate, and after the fifth report each
 * played line is scored and its wins go to SlotScene before CheckFinish. The static scoring
 * methods work on plain strings, one per reel.
 */
package com.synoza.Slot;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;

import java.util.Random;

/**
 * Five reels of three rows and the one paytable. A played line pays when 3, 4 or 5 equal symbols
 * run along it from the leftmost reel; 3 or more strawberries anywhere start the bonus game.
 */
public class Slot extends ItemsContainer {
	private static final int ROWS = 3;
	/**
	 * Each reel's strip of symbols 1 to 9; 8 is the strawberry.
	 */
	private static final String[] STRIPS = { "1293456718294536", "2139465728391546", "3192845637129465",
			"4913256738914526", "5192364719281536" };
	/**
	 * The row of each reel, 0 at the top, for lines 1 to 9.
	 */
	private static final int[][] LINES = { { 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2 },
			{ 0, 1, 2, 1, 0 }, { 2, 1, 0, 1, 2 }, { 0, 0, 1, 2, 2 }, { 2, 2, 1, 0, 0 }, { 1, 0, 0, 0, 1 },
			{ 1, 2, 2, 2, 1 } };
	/**
	 * Pays for 3, 4 and 5 in a row, times the line bet, for symbols 1 to 9. The strawberry pays on
	 * no line.
	 */
	private static final int[][] PAYTABLE = { { 2, 5, 10 }, { 3, 10, 20 }, { 5, 10, 25 }, { 5, 15, 30 },
			{ 10, 20, 50 }, { 10, 30, 70 }, { 20, 50, 100 }, { 0, 0, 0 }, { 25, 75, 200 } };

	public ResourceManager resources;
	private SlotScene scene;
	private Wheel[] wheels = new Wheel[STRIPS.length];
	private int stoppedWheels = 0;
	private Random random = new Random();

	public Slot(ResourceManager resources, SlotScene scene) {
		this.resources = resources;
		this.scene = scene;
		for (int i = 0; i < wheels.length; i++) {
			wheels[i] = new Wheel(STRIPS[i], ROWS, this);
			// All nine symbol sprites are added, in order, before Init.
			for (int symbol = 1; symbol <= 9; symbol++)
				wheels[i].AddSprite(resources.GetSprite("symbol", symbol));
			wheels[i].Init();
			// Reels abut: each sits one symbol width to the right of the last.
			wheels[i].x = i * resources.GetSprite("symbol", 1).getWidth();
			AddItem(wheels[i]);
		}
	}

	/**
	 * Each reel turns a few symbols more than the one on its left, so they stop left to right.
	 */
	public void StartRotation() {
		scene.CheckStart();
		stoppedWheels = 0;
		for (int i = 0; i < wheels.length; i++)
			wheels[i].StartRotation(15 + 10 * i + random.nextInt(9));
	}

	/**
	 * When the last reel stops, every winning line among those played goes to the scene.
	 */
	public void WheelFinishRotate() {
		// StartRotation resets stoppedWheels, so the count reaches 5 only once every reel has
		// reported.
		if (++stoppedWheels < wheels.length)
			return;
		String[] reels = GetSymbols();
		for (int line = 1; line <= scene.numbers.GetCurrentLine(); line++) {
			int prize = GetLinePrize(reels, line);
			if (prize > 0)
				scene.Wins(line, prize);
		}
		scene.CheckFinish();
	}

	/**
	 * Each reel's symbols, top first, as Wheel.GetCurrentSymbols gives them.
	 */
	private String[] GetSymbols() {
		String[] reels = new String[wheels.length];
		for (int i = 0; i < wheels.length; i++)
			reels[i] = wheels[i].GetCurrentSymbols();
		return reels;
	}

	/**
	 * The pay of line 1 to 9 over the given reels, 0 when it doesn't win.
	 */
	static int GetLinePrize(String[] reels, int line) {
		int[] rows = LINES[line - 1];
		char first = reels[0].charAt(rows[0]);
		int count = 1;
		while (count < reels.length && reels[count].charAt(rows[count]) == first)
			count++;
		return count < 3 ? 0 : PAYTABLE[first - '1'][count - 3];
	}

	static int CountBonusSymbols(String[] reels) {
		int count = 0;
		for (String reel : reels)
			for (int i = 0; i < reel.length(); i++)
				if (reel.charAt(i) - '1' == SlotSymbol.SYMBOL_STRAWBERRY)
					count++;
		return count;
	}

	public int GetBonusSymbolsNum() {
		return CountBonusSymbols(GetSymbols());
	}

	public boolean CheckBonusSymbols() {
		return GetBonusSymbolsNum() >= 3;
	}

	public void StartSymbolsDancing() {
		for (Wheel wheel : wheels)
			wheel.StartDancingSymbols();
	}

	public void StopSymbolsDancing() {
		for (Wheel wheel : wheels)
			wheel.StopDancingSymbols();
	}
}
