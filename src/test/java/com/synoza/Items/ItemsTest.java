/*
 * Unit tests of three frame-driven items, each advanced by hand through Update(seconds): the
 * withdraw that moves prize counters into credits, the pause timer and the sprite animation. The
 * calls field counts callbacks, and JUnit makes a new instance for each test, so it starts at 0
 * each time.
 */
package com.synoza.Items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.Test;

public class ItemsTest {
	private final ResourceManager resources = new ResourceManager(1, 1);
	private int calls = 0;

	@Test
	public void WithdrawMovesEverySourceIntoTheTargetThenCallsBackOnce() {
		PrizeItem credits = new PrizeItem(resources, "digit");
		PrizeItem win = new PrizeItem(resources, "digit");
		PrizeItem bonus = new PrizeItem(resources, "digit");
		credits.SetValue(5);
		win.SetValue(1234);
		bonus.SetValue(7);
		WithdrawItem withdraw = new WithdrawItem(param -> calls++, credits, win, bonus);
		// Before StartWithdraw, updates move nothing.
		withdraw.Update(1);
		assertEquals(5, credits.GetValue());
		withdraw.StartWithdraw();
		// One 50 ms step is expected to move 123 of the 1234, so the amount moved per step grows
		// with the value.
		withdraw.Update(0.05f);
		assertEquals(1234 - 123, win.GetValue());
		// Two hundred more steps, 10 s in all, must drain win and bonus fully into credits and
		// fire the callback exactly once.
		for (int frame = 0; frame < 200; frame++)
			withdraw.Update(0.05f);
		assertEquals(5 + 1234 + 7, credits.GetValue());
		assertEquals(0, win.GetValue() + bonus.GetValue());
		assertEquals(1, calls);
	}

	@Test
	public void PauseCallsBackOnceWhenItsTimeHasPassed() {
		PauseItem pause = new PauseItem();
		pause.Pause(1000, param -> calls++);
		// For a 1000 ms pause, 0.6 s is too short and 1.2 s is enough, and the extra 5 s must not
		// fire the callback again.
		pause.Update(0.6f);
		assertEquals(0, calls);
		pause.Update(0.6f);
		pause.Update(5);
		assertEquals(1, calls);
	}

	@Test
	public void AnimationLoopsOrStopsOnItsLastFrameWithTheCallback() {
		Sprite[] frames = { new Sprite(), new Sprite() };
		Animation animation = new Animation(frames);
		animation.SetFPS(10);
		animation.Play();
		// At 10 fps a frame lasts 0.1 s, so 0.25 s is 2.5 frames, which loops two frames back to
		// frame 0; 0.1 s more reaches frame 1.
		animation.Update(0.25f);
		assertSame(frames[0], animation.sprite);
		animation.SetEndCallback(true, param -> calls++);
		animation.Update(0.1f);
		assertSame(frames[1], animation.sprite);
		// Once the end callback is set with true, the next pass over the end calls back once and
		// holds the last frame.
		animation.Update(1);
		assertEquals(1, calls);
		assertSame(frames[1], animation.sprite);
	}
}
