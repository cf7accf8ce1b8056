/*
 * Base class of the screen tests: the program starts before each test and StartExample's server
 * stops after it, and the helpers read saved credits, read a button's enabled flag and wait by
 * running frames.
 */
package com.synoza;

import static com.synoza.StartExample.Frame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts the program as the start command does, on a landscape screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	@Before
	public void Open() throws Exception {
		StartExample.Device();
		StartExample.Start(800, 480);
	}

	@After
	public void Close() {
		StartExample.server.Stop();
	}

	public static long SavedCredits() {
		// -1 means nothing was saved under the key; MarketTest expects this after a failed
		// purchase.
		return FruitCoctail.preferences.GetLongParam("credits", -1);
	}

	public static boolean Enabled(Object button) {
		return (Boolean) StartExample.Of(button, "enabled");
	}

	/**
	 * Runs frames of 50 ms until the condition holds, for at most the given game time.
	 */
	public static void Until(BooleanSupplier condition, float seconds) throws InterruptedException {
		for (float time = 0; time < seconds && !condition.getAsBoolean(); time += 0.05f) {
			Frame(50);
			Thread.sleep(1);
		}
		// If game time ran out with the condition still false, this assert fails the test.
		assertTrue(condition.getAsBoolean());
	}
}
