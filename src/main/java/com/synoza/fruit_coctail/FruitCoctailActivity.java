/*
 * Hosts the libGDX game on Android and connects it to platform services: dialogs, in-app billing,
 * the market page and a server-granted daily bonus. Game-side calls on the IDialogs, IMarket and
 * IDailyBonus objects built in onCreate only post messages to Handlers created on the UI thread,
 * and their handleMessage bodies do the real work there. Credits changed by a purchase or a bonus
 * are written to preferences and pushed to both the main menu and slot game displays.
 * CreateHandlers must run before the game starts, since every forwarded call dereferences a
 * handler field.
 */
package com.synoza.fruit_coctail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.synoza.Auth.AuthToken;
import com.synoza.Auth.HttpRequest;
import com.synoza.Billing.BillingHelper;
import com.synoza.Billing.BillingService;
import com.synoza.FruitCoctail;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.ResidentResources;
import com.synoza.Slot.SlotScene;
import com.synoza.System.AndroidDialogs;
import com.synoza.System.AndroidPreferences;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

public class FruitCoctailActivity extends AndroidApplication {

	private IDialogs dialogs;
	/**
	 * Shows the real dialogs and is called only from handler code on the UI thread. The field
	 * dialogs is the front the game uses from any thread.
	 */
	private IDialogs uiThreadDialogs;
	private FruitCoctail game;
	private ResourceManager resources;
	private IPreferences prefs;
	private HttpRequest httpRequest;
	private AuthToken authToken;
	private Activity context;
	private final String URL_FOR_MARKET = "market://search?q=pub:slotmaker.example";
	/**
	 * Carries the wait flag from ShowProgressDialog to startProgressDialogHandler, because an
	 * empty message has no payload. The handler reads whatever value is current when it runs.
	 */
	private boolean progressWait;

	private Handler startOkDialogHandler;
	private Handler startYesNoDialogHandler;
	private Handler startProgressDialogHandler;
	private Handler stopProgressDialogHandler;
	private Handler startBillingHandler;
	private Handler startHttpRequestHandler;
	private Handler startPurchaseListHandler;
	private Handler showExitDialogHandler;
	private Handler dailyBonusHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;
		// Gives BillingHelper the handler that applies purchase results, and does so before the
		// billing service is started.
		BillingHelper.SetCompleteHandler(transactionHandler);
		startService(new Intent(this, BillingService.class));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		uiThreadDialogs = new AndroidDialogs(this);
		// The handlers are created here, on the UI thread, so each one binds to that thread's
		// looper. This must happen before the game is initialised and can post to them.
		CreateHandlers();
		httpRequest = new HttpRequest();
		authToken = new AuthToken(context);
		prefs = new AndroidPreferences(getPreferences(MODE_PRIVATE));
		// Dialog requests from the game are forwarded to the UI thread through handlers
		dialogs = new IDialogs() {

			public void ShowProgressDialog(boolean wait) {
				progressWait = wait;
				startProgressDialogHandler.sendEmptyMessage(0);
			}

			public void ShowOkDialog(String message, ItemCallback callback) {
				// The text and callback travel in an Object[] whose order startOkDialogHandler
				// relies on: index 0 is the message and index 1 is the callback.
				startOkDialogHandler.obtainMessage(0, new Object[] { message, callback }).sendToTarget();
			}

			public void ShowYesNoDialog(String message, ItemCallback yesCallback,
					ItemCallback noCallback) {
				startYesNoDialogHandler.obtainMessage(0, new Object[] { message, yesCallback, noCallback }).sendToTarget();
			}

			public void HideProgressDialog() {
				stopProgressDialogHandler.sendEmptyMessage(0);
			}
		};
		IMarket market = new IMarket() {

			public void StartProductsList() {
				StartPurchaseList();
			}

			public void StartMarket() {
				StartMarketActivity();
			}

			public void StartBilling(String key) {
				StartInAppBilling(key);
			}
		};
		IDailyBonus dailyBonus = new IDailyBonus() {
			// The callback argument is not used. The bonus outcome is reported only through
			// dialogs and credit updates.
			public void GetDailyBonus(ItemCallback callback) {
				dailyBonusHandler.sendEmptyMessage(0);
			}
		};
		resources = new ResidentResources(FruitCoctail.BASE_SCREEN.w,
				FruitCoctail.BASE_SCREEN.h,
				FruitCoctail.RES_SIZE.w,
				FruitCoctail.RES_SIZE.h);
		game = new FruitCoctail(prefs, dialogs, null, dailyBonus, market);
		initialize(game);
	}

	private void StartMarketActivity() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_FOR_MARKET));
		startActivity(intent);
	}

	private void StartPurchaseList() {
		startPurchaseListHandler.sendEmptyMessage(0);
	}

	private void StartInAppBilling(String key) {

		// The product key is stored under "pk", the same key startBillingHandler reads back.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("pk", key);
		message.setData(bundle);
		startBillingHandler.sendMessage(message);
	}

	public void CreateHandlers() {
		startOkDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				Object[] dialog = (Object[]) message.obj;
				uiThreadDialogs.ShowOkDialog((String) dialog[0], (ItemCallback) dialog[1]);
			}
		};
		startYesNoDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				Object[] dialog = (Object[]) message.obj;
				uiThreadDialogs.ShowYesNoDialog((String) dialog[0], (ItemCallback) dialog[1], (ItemCallback) dialog[2]);
			}
		};
		startProgressDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.ShowProgressDialog(progressWait);
			}
		};
		stopProgressDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.HideProgressDialog();
			}
		};
		startBillingHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				String productKey = message.getData().getString("pk");
				// When billing is unsupported, the user gets an explanatory OK dialog instead of a
				// purchase request.
				if (BillingHelper.IsBillingSupported()) {
					BillingHelper.RequestPurchase(context, productKey);
				} else {
					dialogs.ShowOkDialog("Billing Service is not supported by your device." +
							" Make sure you have Market application installed or try to upgrade it." ,
							null);
				}
			}
		};
		startHttpRequestHandler = new Handler() {
			public void handleMessage(Message message) {
				// Reached only after dailyBonusHandler has obtained a non-empty token. The
				// progress dialog it opened is closed first in the result callback.
				httpRequest.StartRequest(authToken.GetAuthTokenString(), new HttpRequest.HttpRequestCallback() {
					public void Event(String result) {
						dialogs.HideProgressDialog();
						if (result.equals(HttpRequest.RESULT_NOTAUTH))
							dialogs.ShowOkDialog("Server authorization error.", null);
						else if (result.equals(HttpRequest.RESULT_BONUS)) {
							// The bonus time is stored in whole seconds, e.g. 12345678 ms becomes
							// 12345.
							long now = System.currentTimeMillis() / 1000;
							FruitCoctail.preferences.SetLongParam("bonus_time", now);
							// The bonus is added to the credits shown in the main menu, e.g. 1000
							// becomes 1200. The new value is then saved and shown in both scenes
							// so they stay in step.
							long credits = FruitCoctail.root.mainMenu.GetCreditsValue() + 200;
							prefs.SetLongParam(SlotScene.CREDITS_PARAM, credits);
							FruitCoctail.root.mainMenu.SetCreditsValue(credits);
							FruitCoctail.root.slotGame.SetCreditsValue(credits);
							dialogs.ShowOkDialog("Your bonus is 200 credits.", null);
						} else if (result.equals(HttpRequest.RESULT_FAIL))
							dialogs.ShowOkDialog("A 24 hour-period should pass before you can get your next bonus.", null);
						else
							dialogs.ShowOkDialog("Unexpected error on the server.", null);
					}
				});
			}
		};
		startPurchaseListHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				Intent intent = new Intent(context, PurchaseList.class);
				context.startActivity(intent);
			}
		};
		showExitDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				dialogs.ShowYesNoDialog("Are you sure you want to exit?", new ItemCallback() {
					public void Event(long data) {
						finish();
					}
				}, null);
			}
		};
		dailyBonusHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				// The progress dialog stays up across both the token request and the HTTP request,
				// and every outcome path hides it before showing its message.
				dialogs.ShowProgressDialog(true);
				authToken.GetAuthToken(new AuthToken.GetAuthTokenCallback() {
						public void Return(String token) {
							// A null or empty token ends the flow here with an error dialog,
							// without contacting the server.
							if (token != null && !token.isEmpty())
								startHttpRequestHandler.sendEmptyMessage(0);
							else {
								dialogs.HideProgressDialog();
								dialogs.ShowOkDialog("Impossible to get the authorization information. Make sure you have Google account and your Internet connection is ok.", null);
							}
						}
					}
				);
			}
		};
	}

	@Override
	public void onBackPressed() {
		// Only Yes closes the activity. No has a null callback and just dismisses the dialog, as
		// does cancelling it.
		dialogs.ShowYesNoDialog("Are you sure you want to exit?", new ItemCallback() {
			public void Event(long data) {
				finish();
			}
		}, null);
	}

	/**
	 * Initialised along with the activity instance, so it binds to the UI thread's looper. It
	 * reads the purchase BillingHelper last stored rather than anything carried in the message.
	 */
	private Handler transactionHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			try {
				String productId = BillingHelper.latestPurchase.productId;
				// Starts from the saved balance, defaulting to 100 when none is stored; e.g. 100
				// plus a 1500-credit pack saves 1600.
				long credits = FruitCoctail.preferences.GetLongParam("credits", 100);
				if (BillingHelper.latestPurchase.isPurchased()) {
					if (productId.equals("com.synoza.fruit_cocktail.credits500")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 500 credits.", null);
						credits += 500;
					} else if (productId.equals("com.synoza.fruit_cocktail.credits1500")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 1500 credits.", null);
						credits += 1500;
					} else if (productId.equals("com.synoza.fruit_cocktail.credits3000")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 3000 credits.", null);
						credits += 3000;
					} else if (productId.equals("com.synoza.fruit_cocktail.credits5000")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 5000 credits.", null);
						credits += 5000;
					} else if (productId.equals("com.synoza.fruit_cocktail.credits10000")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 10000 credits.", null);
						credits += 10000;
					}
					// An unrecognised product ID shows no message, and the unchanged balance is
					// still written back and displayed.
					prefs.SetLongParam("credits", credits);
					FruitCoctail.root.mainMenu.SetCreditsValue(credits);
					FruitCoctail.root.slotGame.SetCreditsValue(credits);
				} else {
					dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase." +
							" Make sure your Internet connection has not failed.", null);
				}
			} catch (Exception e) {
				// Any exception while reading the purchase or updating credits produces the same
				// message as a purchase that did not complete.
				dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase." +
						" Make sure your Internet connection has not failed.", null);
			}
		}
	};

	@Override
	public void onDestroy() {
		// The billing service is stopped before the activity's own teardown.
		BillingHelper.StopService();
		super.onDestroy();
	}


}
