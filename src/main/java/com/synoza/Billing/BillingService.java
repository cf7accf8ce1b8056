/*
 * When created, this service binds by action and package to the store's billing service and
 * publishes itself and the store's binder through BillingHelper's static fields. The binder is set
 * on connection and cleared on disconnect and on destroy. BillingHelper.StopService ends it
 * through stopSelf, which leads to onDestroy.
 */
package com.synoza.Billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The app's side of the store's in-app billing: keeps the store's billing service bound for BillingHelper. */
public class BillingService extends Service implements ServiceConnection {
	private boolean bound;

	@Override
	public void onCreate() {
		super.onCreate();
		BillingHelper.service = this;
		Intent intent = new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending");
		// bound records whether bindService succeeded, so onDestroy unbinds only a binding that
		// was actually made.
		bound = bindService(intent, this, Context.BIND_AUTO_CREATE);
	}

	public void onServiceConnected(ComponentName name, IBinder binder) {
		BillingHelper.store = binder;
	}

	public void onServiceDisconnected(ComponentName name) {
		BillingHelper.store = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so it offers no binder.
		return null;
	}

	@Override
	public void onDestroy() {
		if (bound)
			unbindService(this);
		bound = false;
		BillingHelper.store = null;
		// The field is cleared only if it still points to this instance, so a newer instance that
		// has taken over is left in place.
		if (BillingHelper.service == this)
			BillingHelper.service = null;
		super.onDestroy();
	}
}
