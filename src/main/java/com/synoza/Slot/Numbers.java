/*
 * Runs three modes in one Update: a blink after the line count changes, the winning lines shown in
 * turn, or lines shown as they were set. The blink takes precedence, and HideLines ends both timed
 * modes. Line numbers run from 1 to 9 while lines is indexed from 0.
 */
package com.synoza.Slot;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

import java.util.ArrayList;

/**
 * The 9 lines over the reels: how many are played, their blink when the count changes, and the
 * winning lines of the last spin.
 */
public class Numbers extends ItemsContainer {
	private static final float BLINK_TIME = 1;
	private static final float BLINK_INTERVAL = 0.1f;
	private static final float SHOW_TIME = 0.5f;

	private StaticItem[] lines = new StaticItem[9];
	private SlotScene scene;
	private int currentLine = 1;
	/**
	 * Saved by ToggleLines so that UndoToggle can go back one step.
	 */
	private int toggledFrom = 1;
	private ArrayList<Integer> linesForShow = new ArrayList<Integer>();
	private float blinkTime = 0;
	/**
	 * The index in linesForShow of the line shown in turn, -1 when none is.
	 */
	private int showIndex = -1;
	private float showTime = 0;
	private boolean shownOnce = false;

	public Numbers(ResourceManager resources, SlotScene scene) {
		this.scene = scene;
		for (int i = 0; i < lines.length; i++) {
			lines[i] = new StaticItem(resources.GetSprite("line", i + 1));
			AddItem(lines[i]);
		}
		HideLines();
	}

	public int GetCurrentLine() {
		return currentLine;
	}

	/**
	 * One more line is played, 1 after 9, and the played lines show.
	 */
	public void ToggleLines() {
		HideLines();
		toggledFrom = currentLine;
		// 9 wraps to 1, and 3 becomes 4.
		currentLine = currentLine % lines.length + 1;
		for (int i = 0; i < currentLine; i++)
			lines[i].visible = true;
	}

	public void UndoToggle() {
		currentLine = toggledFrom;
		// Leaves all lines hidden.
		HideLines();
	}

	public void StartBlink() {
		HideLines();
		blinkTime = BLINK_TIME;
	}

	public void AddLineForShow(int line) {
		linesForShow.add(line);
	}

	public void ResetLinesForShow() {
		linesForShow.clear();
	}

	/**
	 * Shows the winning lines one after another until HideLines; after the first round the scene
	 * is told, through SetDoubleButton.
	 */
	public void ShowPrizeLines() {
		HideLines();
		if (linesForShow.isEmpty())
			return;
		showIndex = 0;
		showTime = SHOW_TIME;
		shownOnce = false;
		lines[linesForShow.get(0) - 1].visible = true;
	}

	public void ShowPrizeLinesStatically() {
		HideLines();
		for (int line : linesForShow)
			lines[line - 1].visible = true;
	}

	public void HideLines() {
		blinkTime = 0;
		showIndex = -1;
		for (StaticItem line : lines)
			line.visible = false;
	}

	@Override
	public void Update(float delta) {
		super.Update(delta);
		if (blinkTime > 0) {
			blinkTime -= delta;
			// Lines flash in 0.1 s steps: with 0.85 s left the int is 8, even, so they show; at
			// 0.95 it is 9, odd, so they hide. Once the time runs out all stay hidden.
			boolean on = blinkTime > 0 && (int) (blinkTime / BLINK_INTERVAL) % 2 == 0;
			for (int i = 0; i < lines.length; i++)
				lines[i].visible = on && i < currentLine;
		} else if (showIndex >= 0) {
			showTime -= delta;
			if (showTime > 0)
				return;
			// Adding the period rather than resetting it keeps the extra time of a long frame, so
			// the cycle doesn't drift.
			showTime += SHOW_TIME;
			lines[linesForShow.get(showIndex) - 1].visible = false;
			showIndex = (showIndex + 1) % linesForShow.size();
			lines[linesForShow.get(showIndex) - 1].visible = true;
			if (showIndex == 0 && !shownOnce) {
				shownOnce = true;
				scene.SetDoubleButton();
			}
		}
	}

	/**
	 * Over the reels, which SlotScene places at (17, 153) in portrait and (77, 93) in landscape.
	 */
	@Override
	public void SetPortrait() {
		// Only this container moves; the lines keep their own offsets inside it.
		x = 17;
		y = 153;
	}

	@Override
	public void SetLandscape() {
		x = 77;
		y = 93;
	}
}
