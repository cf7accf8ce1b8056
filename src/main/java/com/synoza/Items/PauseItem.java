/*
 * Counts a timer down in Update and fires once when it reaches zero; with no callback set nothing
 * happens.
 */
package com.synoza.Items;

/**
 * Calls the callback once, when the given time has passed. A new Pause replaces the waiting one.
 */
public class PauseItem extends Item {
	private float timeLeft = 0;
	private ItemCallback callback;

	public PauseItem() {
		super(null);
	}

	public void Pause(long milliseconds, ItemCallback callback) {
		// Milliseconds become seconds, the unit of delta: 500 gives 0.5.
		this.timeLeft = milliseconds / 1000f;
		this.callback = callback;
	}

	@Override
	public void Update(float delta) {
		if (callback == null)
			return;
		timeLeft -= delta;
		if (timeLeft <= 0) {
			// The callback is cleared before it runs, so it can call Pause again and that new wait
			// is kept.
			ItemCallback ended = callback;
			callback = null;
			ended.Event(0);
		}
	}
}
