// The start of the program here. It runs FruitCoctailActivity under Robolectric and does only what
// Robolectric lacks: Android's GL thread (the surface is created and changed, then frames are drawn
// and touches reach the game through the GL view) and the start of the service the activity asks
// for. The device has a Google account, the stand-ins of the bonus server and of the store app.
// After each step it prints what the screen holds.
// Steps come from -Dsteps, separated by ';': "tap X Y" (base coordinates, y up), "tap NAME" or
// "tap NAME INDEX" (a button of the scene shown, by its field's name), "wait SECONDS",
// "yes" / "no" / "ok" (a button of the dialog shown), "back", "pick N" (the item at N of the list
// started last), "restart" (the activity is created anew, as after the app was closed).
package com.synoza;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.synoza.Billing.BillingService;
import com.synoza.Items.Item;
import com.synoza.Items.NumberItem;
import com.synoza.Items.Text;
import com.synoza.fruit_coctail.FruitCoctailActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.BonusServer;
import standin.StoreBillingService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the framework, so the activity, the account manager, the services and the
 * main looper used below are all emulated.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	/**
	 * These are static so every step shares one activity, one graphics object and one surface
	 * size; "restart" replaces the activity and the graphics but keeps the size.
	 */
	public static FruitCoctailActivity activity;
	private static AndroidGraphics graphics;
	private static GL10 gl;
	/**
	 * This is the surface size in pixels that Start was given. Tap divides base coordinates by the
	 * base size and multiplies by this size, and "restart" reuses it.
	 */
	private static int width;
	private static int height;
	public static BonusServer server;
	public static StoreBillingService store;

	/**
	 * What the device has: a Google account with a token, the game's bonus server, the store app.
	 */
	public static void Device() throws java.io.IOException {
		// The server starts and its URL goes into the "slots.server" property before any Start.
		// The property is therefore already set when the activity and the game are created.
		server = BonusServer.Start();
		System.setProperty("slots.server", server.Url());
		AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
		Account account = new Account("player@example.com", "com.google");
		// The account is added through the shadow. It then gets a token for the "ah" type, which
		// is the type that AuthToken asks for.
		shadowOf(accounts).addAccount(account);
		accounts.setAuthToken(account, "ah", "token-of-player");
		// This is kept in a static field so that steps can reach the store's side of a purchase.
		store = StoreBillingService.Install(RuntimeEnvironment.getApplication());
	}

	/**
	 * Creates the activity, the service it starts, and its GL surface of width x height, and draws
	 * the first frame.
	 */
	public static FruitCoctailActivity Start(int width, int height) {
		// setup() runs the activity through create, start, resume and visible. Robolectric does
		// not run started services, so the next line does that by hand.
		activity = Robolectric.buildActivity(FruitCoctailActivity.class).setup().get();
		// getNextStartedService takes the intent that the activity passed to startService.
		// Building and creating the service with it runs BillingService.onCreate, which binds the
		// store.
		Robolectric.buildService(BillingService.class, shadowOf(activity).getNextStartedService()).create();
		graphics = (AndroidGraphics) activity.getGraphics();
		// This GL10 has no driver behind it. Any method with a String result returns "OpenGL ES
		// 2.0", int returns 0, boolean returns false, and every other method, including void ones,
		// returns null. That is enough for the surface callbacks and the drawing to run.
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0"
						: method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
		// The size is saved before the surface calls, so Tap and "restart" use the same size that
		// resize saw.
		StartExample.width = width;
		StartExample.height = height;
		// The calls follow the order of Android's GL thread: created, then changed with the size,
		// which reaches the game's resize and picks portrait or landscape, then a first frame of
		// zero game time.
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, width, height);
		Frame(0);
		return activity;
	}

	/**
	 * One frame, milliseconds of game time after the last, then what it posted to the UI thread.
	 */
	public static void Frame(long milliseconds) {
		try {
			// lastFrameTime is a private field. Setting it to now minus the wanted span makes
			// onDrawFrame measure that span as its delta. For example, 50 gives a delta of about
			// 0.05 s, however much real time has passed.
			Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			lastFrameTime.setAccessible(true);
			lastFrameTime.setLong(graphics, System.nanoTime() - milliseconds * 1000000);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		graphics.onDrawFrame(gl);
		// Idling runs everything that was posted to the main looper, such as dialogs or activity
		// starts the frame asked for. These then show up before the step is printed.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Frames of 50 ms for the given game time; each also gives background work 5 ms.
	 */
	public static void Wait(float seconds) throws InterruptedException {
		// The time is counted in 0.05 steps of game time, so "wait 1" runs about 20 frames. The 5
		// ms sleep is real time and does not add game time.
		for (float time = 0; time < seconds; time += 0.05f) {
			Frame(50);
			Thread.sleep(5);
		}
	}

	public static void Tap(Item item) {
		// This taps the centre of the item: its absolute position plus half its width and height,
		// all in base coordinates.
		Tap(item.GetAbsoluteX() + item.GetWidth() / 2, item.GetAbsoluteY() + item.GetHeight() / 2);
	}

	/**
	 * A press and a release at x, y in base coordinates, delivered by the next frame.
	 */
	public static void Tap(float x, float y) {
		// Touches have y down, while base coordinates have y up. Example in landscape at 800x480:
		// tap 240 160 gives screenX 240/480*800 = 400 and screenY 480 - 160/320*480 = 240.
		// Portrait swaps the base sizes to 320 wide by 480 high.
		boolean portrait = height > width;
		float screenX = x / (portrait ? FruitCoctail.BASE_SCREEN.h : FruitCoctail.BASE_SCREEN.w) * width;
		float screenY = height - y / (portrait ? FruitCoctail.BASE_SCREEN.w : FruitCoctail.BASE_SCREEN.h) * height;
		// A down and then an up are sent at the same point. The view queues them, and the Frame
		// after them hands them to the game's input processor.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screenX, screenY, 0));
		Frame(50);
	}

	/**
	 * Presses a button of the dialog shown: AlertDialog.BUTTON_POSITIVE, NEGATIVE or NEUTRAL.
	 */
	public static void Press(int button) {
		// This needs a dialog to have been shown. Idling afterwards runs whatever the button's
		// listener posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String Dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The result is null when no dialog was shown or the latest one is no longer showing.
		// Print uses this to add a dialog part only while a dialog is up.
		return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
	}

	/**
	 * A field of owner, declared in its class or a superclass.
	 */
	public static Object Of(Object owner, String name) {
		// The search walks up from the runtime class, so inherited fields such as an item's "text"
		// are found. A class without the field passes the search to its superclass.
		// IllegalArgumentException is thrown only when no class up to Object declares the name.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/**
	 * A field of the scene shown.
	 */
	public static Object Get(String name) {
		// Only the scene in Game.current is searched, so a field of a hidden scene throws here.
		return Of(FruitCoctail.root.current, name);
	}

	/**
	 * What a number or text field of the scene shown reads.
	 */
	public static String Shown(String name) {
		return Show(Get(name));
	}

	private static String Show(Object item) {
		// NumberItem values come from GetValue. Any other item is read from a field named "text",
		// which throws IllegalArgumentException if it has none.
		return item instanceof NumberItem ? Long.toString(((NumberItem) item).GetValue()) : (String) Of(item, "text");
	}

	/**
	 * Starts the list activity of the intent, and picks the item at position.
	 */
	public static Activity Pick(Intent intent, int position) throws ClassNotFoundException {
		// The intent must name a component, because its class name picks the activity to build.
		// The activity is built with the same intent, so it sees the intent's extras.
		Activity list = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		ListView view = list.findViewById(android.R.id.list);
		// Clicking the view that the adapter makes for that position runs the list's item listener
		// as a tap would. The position is also passed as the id.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/**
	 * Print fills this with the last started activity intent, and a later "pick" uses it.
	 */
	private static Intent started;

	private static void Print(String step) throws ReflectiveOperationException {
		// Only fields declared by the scene's own class are listed, not inherited ones. Only
		// number and text items among them are shown.
		StringBuilder line = new StringBuilder(step + " -> " + FruitCoctail.root.current.getClass().getSimpleName());
		for (Field field : FruitCoctail.root.current.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			Object item = field.get(FruitCoctail.root.current);
			if (item instanceof NumberItem || item instanceof Text)
				line.append(" ").append(field.getName()).append("=").append(Show(item));
		}
		if (Dialog() != null)
			line.append(" | dialog: ").append(Dialog());
		// getNextStartedActivity removes the intent it returns. Each started activity is therefore
		// printed once and kept in started.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null)
			line.append(" | started: ").append((started = next).getComponent() != null
					? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData());
		if (activity.isFinishing())
			line.append(" | finished");
		System.out.println(line);
	}

	@Test
	public void Run() throws Exception {
		Device();
		Start(800, 480);
		Print("start");
		// An empty steps property splits into one empty step. That step matches no word and is
		// skipped.
		for (String step : System.getProperty("steps", "").split(";")) {
			String[] words = step.trim().split("\\s+");
			// "tap" followed by a number is a tap at coordinates; any other word after "tap" is
			// read as a field name.
			if (words[0].equals("tap") && words[1].matches("[0-9.]+"))
				Tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			else if (words[0].equals("tap")) {
				Object button;
				try {
					// Get throws for a name the scene lacks. The step is then reported and
					// skipped.
					button = Get(words[1]);
				} catch (RuntimeException e) {
					System.out.println(step.trim() + " -> no " + words[1] + " here");
					continue;
				}
				// With an index, the field is taken as an array and the item at that index is
				// tapped. For example, "tap NAME 2" taps element 2 of that field.
				Tap((Item) (words.length > 2 ? ((Object[]) button)[Integer.parseInt(words[2])] : button));
			}
			else if (words[0].equals("wait"))
				Wait(Float.parseFloat(words[1]));
			else if (words[0].equals("yes") || words[0].equals("ok") || words[0].equals("no"))
				Press(words[0].equals("yes") ? AlertDialog.BUTTON_POSITIVE
						: words[0].equals("ok") ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_NEGATIVE);
			else if (words[0].equals("back"))
				activity.onBackPressed();
			else if (words[0].equals("restart"))
				Start(width, height);
			else if (words[0].equals("pick"))
				Pick(started, Integer.parseInt(words[1]));
			else
				continue;
			// Only a recognised step reaches this point. Unknown words and failed name lookups
			// continue before it, so they get neither a frame nor a print. The extra 50 ms frame
			// lets the step's effects appear before printing.
			Frame(50);
			Print(step.trim());
		}
	}
}
