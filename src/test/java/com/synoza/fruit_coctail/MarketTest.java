/*
 * Tests buying credits against StartExample.store: the credits button opens the purchase list, a
 * pick there reaches the store, and the result shows as a dialog and, when paid, as new credits
 * shown and saved. It also covers an unsupported billing service, the more-games market link and
 * the prompt shown before exit on back.
 */
package com.synoza.fruit_coctail;

import static com.synoza.StartExample.Dialog;
import static com.synoza.StartExample.Frame;
import static com.synoza.StartExample.Get;
import static com.synoza.StartExample.Pick;
import static com.synoza.StartExample.Press;
import static com.synoza.StartExample.Shown;
import static com.synoza.StartExample.Tap;
import static com.synoza.StartExample.activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.synoza.Billing.BillingService;
import com.synoza.FruitCoctail;
import com.synoza.GameTest;
import com.synoza.Items.ClickableItem;
import com.synoza.StartExample;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MarketTest extends GameTest {
	private static final String ERROR = "An unexpected error occurred while processing your purchase."
			+ " Make sure your Internet connection has not failed.";

	/**
	 * Buy credits, then the pick at position in the purchase list.
	 */
	private static Activity Buy(int position) throws Exception {
		Tap(((ClickableItem[]) Get("buttons"))[2]);
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(PurchaseList.class.getName(), list.getComponent().getClassName());
		return Pick(list, position);
	}

	@Test
	public void TheListHasFivePacksAndAnUnpaidPickChangesNothing() throws Exception {
		Activity list = Buy(1);
		assertEquals(5, ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount());
		// The list finishes after the pick even when the purchase fails.
		assertTrue(list.isFinishing());
		assertEquals(ERROR, Dialog());
		assertEquals("100", Shown("creditsInfo"));
		// Nothing is saved at all, so the saved value stays at GameTest's -1 while 100 is shown.
		assertEquals(-1, SavedCredits());
	}

	@Test
	public void APaidPurchaseAddsThePacksCredits() throws Exception {
		// Only a paid answer from the store credits a pack; the pack at position 1 brings 1500, so
		// 100 becomes 1600, shown, held and saved.
		StartExample.store.SetPaid(true);
		Buy(1);
		assertEquals("You’ve successfully purchased 1500 credits.", Dialog());
		assertEquals("1600", Shown("creditsInfo"));
		assertEquals(1600, FruitCoctail.root.slotGame.GetCreditsValue());
		assertEquals(1600, SavedCredits());
	}

	@Test
	public void WithNoStoreBillingIsNotSupported() throws Exception {
		// The test expects that once a BillingService has been created and destroyed, a pick
		// reports billing as unsupported.
		Robolectric.buildService(BillingService.class).create().destroy();
		Buy(0);
		assertEquals("Billing Service is not supported by your device. Make sure you have Market application"
				+ " installed or try to upgrade it.", Dialog());
	}

	@Test
	public void MoreGamesOpensTheMarketAndBackAsksBeforeExit() throws Exception {
		Tap(((ClickableItem[]) Get("buttons"))[3]);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:slotmaker.example", market.getDataString());
		activity.onBackPressed();
		// A frame runs after each back press before the dialog is read or pressed.
		Frame(0);
		assertEquals("Are you sure you want to exit?", Dialog());
		Press(AlertDialog.BUTTON_NEGATIVE);
		// No keeps the activity open; yes, on the second prompt, finishes it.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		Frame(0);
		Press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
