/*
 * Drives the daily bonus from the menu's bonus button and checks the dialog text, the shown and
 * stored credits, and how server or account failures are reported. Each test starts from the state
 * GameTest and StartExample set up, which holds 100 credits.
 */
package com.synoza.Auth;

import static com.synoza.StartExample.Dialog;
import static com.synoza.StartExample.Get;
import static com.synoza.StartExample.Press;
import static com.synoza.StartExample.Shown;
import static com.synoza.StartExample.Tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import com.synoza.FruitCoctail;
import com.synoza.GameTest;
import com.synoza.Items.ClickableItem;
import com.synoza.StartExample;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DailyBonusTest extends GameTest {

	private static void Bonus(String message) throws Exception {
		// buttons[1] is the bonus button, in MainMenuScene's order.
		Tap(((ClickableItem[]) Get("buttons"))[1]);
		// Waits, with a limit of 60, until the dialog shows exactly this message, then closes it
		// with its neutral button.
		Until(() -> message.equals(Dialog()), 60);
		Press(AlertDialog.BUTTON_NEUTRAL);
	}

	@Test
	public void TheBonusIsGivenOnceADay() throws Exception {
		Bonus("Your bonus is 200 credits.");
		// 100 credits plus the 200 bonus; the menu, the slot game and the saved value must all
		// agree.
		assertEquals("300", Shown("creditsInfo"));
		assertEquals(300, FruitCoctail.root.slotGame.GetCreditsValue());
		assertEquals(300, SavedCredits());
		// A second request on the same day is refused and changes nothing.
		Bonus("A 24 hour-period should pass before you can get your next bonus.");
		assertEquals("300", Shown("creditsInfo"));
		assertEquals(300, SavedCredits());
	}

	@Test
	public void NoAccountAndTheServerDownEachShowTheirMessage() throws Exception {
		// With the server down the error message comes first; removing every account then gives
		// the authorization message, and the credits stay at 100.
		StartExample.server.Stop();
		Bonus("Unexpected error on the server.");
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).removeAllAccounts();
		Bonus("Impossible to get the authorization information. Make sure you have Google account and your Internet connection is ok.");
		assertEquals("100", Shown("creditsInfo"));
	}

	@Test
	public void ALoginThatSetsNoSessionCookieIsAnError() throws Exception {
		// Port 0 lets the system pick a free loopback port.
		HttpServer login = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		login.createContext("/", exchange -> {
			// Every request gets a 302 to /fruit_cocktail and no cookie is set.
			exchange.getResponseHeaders().add("Location", "/fruit_cocktail");
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		login.start();
		// The game is pointed at this server through the slots.server property and started again
		// at 800 by 480.
		System.setProperty("slots.server", "http://127.0.0.1:" + login.getAddress().getPort() + "/");
		StartExample.Start(800, 480);
		Bonus("Unexpected error on the server.");
		login.stop(0);
	}
}
