/*
 * Checks the main menu: it is the first scene, it shows the default 100 or saved credits, it lays
 * out for portrait when restarted at 480 by 800, it opens and closes the slot, and it flips the
 * sound flag.
 */
package com.synoza;

import static com.synoza.StartExample.Get;
import static com.synoza.StartExample.Shown;
import static com.synoza.StartExample.Start;
import static com.synoza.StartExample.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synoza.Items.ClickableItem;
import com.synoza.Items.Scene;

import java.lang.reflect.Field;

import org.junit.Test;

public class MainMenuTest extends GameTest {

	@Test
	public void StartShowsTheMenuWithSavedCreditsInTheScreensLayout() throws Exception {
		assertSame(FruitCoctail.root.mainMenu, FruitCoctail.root.current);
		assertEquals("100", Shown("creditsInfo"));

		// Saving 555 before a second Start shows that the start reads credits from preferences;
		// the tall screen of that restart also switches the layout.
		FruitCoctail.preferences.SetLongParam("credits", 555);
		Start(480, 800);
		assertEquals("555", Shown("creditsInfo"));
		assertEquals(555, FruitCoctail.root.slotGame.GetCreditsValue());
		// isPortrait and resources are private in Scene and are read by reflection, so renaming
		// either breaks these tests at run time, not at compile time.
		Field portrait = Scene.class.getDeclaredField("isPortrait");
		portrait.setAccessible(true);
		assertTrue(portrait.getBoolean(FruitCoctail.root.mainMenu));
		assertTrue(portrait.getBoolean(FruitCoctail.root.slotGame));
	}

	@Test
	public void PlayOpensTheSlotAndCloseReturnsSoundTurnsOnAndOff() throws Exception {
		Tap(((ClickableItem[]) Get("buttons"))[0]);
		assertSame(FruitCoctail.root.slotGame, FruitCoctail.root.current);
		Tap((ClickableItem) Get("closeButton"));
		assertSame(FruitCoctail.root.mainMenu, FruitCoctail.root.current);
		assertEquals("100", Shown("creditsInfo"));

		Field resources = Scene.class.getDeclaredField("resources");
		resources.setAccessible(true);
		com.synoza.Items.ResourceManager sound = (com.synoza.Items.ResourceManager) resources.get(FruitCoctail.root.mainMenu);
		// Sound starts off in this setup, and each tap flips it.
		assertFalse(sound.soundOn);
		Tap((ClickableItem) Get("soundButton"));
		assertTrue(sound.soundOn);
		Tap((ClickableItem) Get("soundButton"));
		assertFalse(sound.soundOn);
	}
}
