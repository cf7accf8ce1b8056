/*
 * Counts credits across from the sources into the target over many frames, once StartWithdraw is
 * called.
 */
package com.synoza.Items;

/**
 * Moves the values of the source items into the target a step each frame, a tenth of what is left
 * and at least 1, then calls the callback once.
 */
public class WithdrawItem extends Item {
	private ItemCallback callback;
	private PrizeItem target;
	private PrizeItem[] sources;
	private boolean running = false;

	public WithdrawItem(ItemCallback callback, PrizeItem target, PrizeItem... sources) {
		super(null);
		this.callback = callback;
		this.target = target;
		this.sources = sources;
	}

	public void SetItems(PrizeItem[] sources) {
		this.sources = sources;
	}

	public void StartWithdraw() {
		running = true;
	}

	@Override
	public void Update(float delta) {
		if (!running)
			return;
		boolean left = false;
		for (PrizeItem source : sources) {
			// A tenth of what is left, at least 1 and never more than is left: 250 moves 25, then
			// 22, then 20, and anything under 20 moves 1 at a time; an empty source moves 0.
			long step = Math.min(source.GetValue(), Math.max(1, source.GetValue() / 10));
			source.SetValue(source.GetValue() - step);
			target.Add(step);
			left |= source.GetValue() > 0;
		}
		// Ends only when every source is empty; with no sources that happens on the first update.
		if (!left) {
			running = false;
			callback.Event(0);
		}
	}
}
