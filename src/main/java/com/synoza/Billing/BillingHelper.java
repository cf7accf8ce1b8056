/*
 * Talks to the store's binder through one transaction type. The data and the reply each hold a
 * Bundle, with BILLING_REQUEST naming the request. BillingService sets the package-level service
 * and store fields when it binds and clears store on disconnect or destroy. Any request made
 * before binding or after unbinding therefore gets a null answer. RequestPurchase records its
 * outcome in latestPurchase and then sends message 0 to the complete handler.
 */
package com.synoza.Billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;

/** Sends billing requests to the store's binder as Bundles and reports purchases to the complete handler. */
public class BillingHelper {
	public static class Purchase {
		public String productId;
		/**
		 * This is true only when the answer has both RESPONSE_CODE 0 and PURCHASE_STATE 0. A
		 * missing key reads as -1, so a null or partial answer counts as not purchased.
		 */
		private final boolean purchased;

		Purchase(String productId, boolean purchased) {
			this.productId = productId;
			this.purchased = purchased;
		}

		public boolean isPurchased() {
			return purchased;
		}
	}

	public static Purchase latestPurchase;
	static BillingService service;
	static IBinder store;
	private static Handler completeHandler;

	public static void SetCompleteHandler(Handler handler) {
		completeHandler = handler;
	}

	public static boolean IsBillingSupported() {
		Bundle answer = Send(Request("CHECK_BILLING_SUPPORTED"));
		return answer != null && answer.getInt("RESPONSE_CODE", -1) == 0;
	}

	public static void RequestPurchase(Context context, String productId) {
		Bundle request = Request("REQUEST_PURCHASE");
		request.putString("ITEM_ID", productId);
		request.putString("PACKAGE_NAME", context.getPackageName());
		Bundle answer = Send(request);
		latestPurchase = new Purchase(productId, answer != null
				&& answer.getInt("RESPONSE_CODE", -1) == 0 && answer.getInt("PURCHASE_STATE", -1) == 0);
		// The message is sent whether or not the purchase went through. latestPurchase tells
		// which, and it is already set when the message goes out.
		if (completeHandler != null)
			completeHandler.sendEmptyMessage(0);
	}

	public static void StopService() {
		if (service != null)
			service.stopSelf();
	}

	private static Bundle Request(String type) {
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", type);
		return request;
	}

	// Answer of the store, or null when it is not bound or the call failed
	private static Bundle Send(Bundle request) {
		// The binder is copied once, so the null check and transact use the same reference even if
		// the connection changes the field in between.
		IBinder binder = store;
		if (binder == null)
			return null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeBundle(request);
			if (!binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0))
				return null;
			// The reply is rewound before it is read. The finally block recycles both parcels on
			// every path, including the early returns.
			reply.setDataPosition(0);
			return reply.readBundle(BillingHelper.class.getClassLoader());
		} catch (Exception e) {
			return null;
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
}
