// Plain stand-in of the store app's billing service, for runs and tests on this machine only.
package standin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.robolectric.Shadows;

public class StoreBillingService extends Binder {
	private boolean paid;

	/** Makes REQUEST_PURCHASE answer purchased (true) or not purchased (false, the default). */
	public void SetPaid(boolean paid) {
		this.paid = paid;
	}

	/** Under Robolectric: the store billing Intent (action + package) now binds to a new stand-in. */
	public static StoreBillingService Install(Application app) {
		StoreBillingService store = new StoreBillingService();
		Intent intent = new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending");
		Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.android.vending", "standin.StoreBillingService"), store);
		return store;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		if (code != FIRST_CALL_TRANSACTION)
			return false;
		Bundle request = data.readBundle(getClass().getClassLoader());
		String type = request == null ? null : request.getString("BILLING_REQUEST");
		Bundle answer = new Bundle();
		if ("CHECK_BILLING_SUPPORTED".equals(type))
			answer.putInt("RESPONSE_CODE", 0);
		else if ("REQUEST_PURCHASE".equals(type)) {
			// Market billing answers a purchase request with a PURCHASE_INTENT and sends the state
			// later by broadcast; this stub puts the state straight in the reply.
			answer.putInt("RESPONSE_CODE", 0);
			answer.putInt("PURCHASE_STATE", paid ? 0 : 1);
		} else
			answer.putInt("RESPONSE_CODE", 5);
		reply.writeBundle(answer);
		return true;
	}
}
