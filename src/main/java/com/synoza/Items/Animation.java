/*
 * Steps a sprite through frames as Update adds up elapsed time; nothing moves until Play or
 * SetNewAnimation sets it playing, and ShowFrame keeps the frame index and the drawn sprite
 * together.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Shows its frames in turn at the set FPS. It loops unless SetEndCallback(true, callback) asks it
 * to stop on the last frame, where it calls the callback.
 */
public class Animation extends ScalableItem {
	private Sprite[] frames;
	private int frame = 0;
	private float frameTime = 0.1f;
	/**
	 * Time left over from earlier updates; the loop in Update spends it one frameTime at a time.
	 */
	private float time = 0;
	private boolean playing = false;
	private boolean stopAtEnd = false;
	private ItemCallback endCallback;

	public Animation(Sprite[] frames) {
		super(null);
		this.frames = frames;
		ShowFrame(0);
	}

	public void SetFPS(int fps) {
		frameTime = 1f / fps;
	}

	public void Play() {
		playing = true;
	}

	/**
	 * Plays the given frames from the first one.
	 */
	public void SetNewAnimation(Sprite[] frames) {
		this.frames = frames;
		time = 0;
		ShowFrame(0);
		Play();
	}

	public void SetEndCallback(boolean stopAtEnd, ItemCallback endCallback) {
		this.stopAtEnd = stopAtEnd;
		this.endCallback = endCallback;
	}

	private void ShowFrame(int frame) {
		this.frame = frame;
		// An index past the last frame, or no frames at all, shows no sprite rather than failing.
		SetSprite(frames != null && frame < frames.length ? frames[frame] : null);
	}

	@Override
	public void Update(float delta) {
		if (!playing || frames == null)
			return;
		time += delta;
		// A long delta can pass several frames at once: at 10 FPS, frameTime 0.1, a delta of 0.25
		// moves two frames and keeps 0.05.
		while (time >= frameTime) {
			time -= frameTime;
			if (frame + 1 < frames.length) {
				ShowFrame(frame + 1);
			} else if (!stopAtEnd) {
				ShowFrame(0);
			} else {
				// The callback may start another animation, so nothing follows it here.
				playing = false;
				if (endCallback != null)
					endCallback.Event(0);
				return;
			}
		}
	}
}
