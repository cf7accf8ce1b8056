package com.synoza.Auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Gets an App Engine ("ah") auth token for the first Google account on the device, the token that
 * HttpRequest logs in with.
 */
public class AuthToken {

	private static final String ACCOUNT_TYPE = "com.google";
	private static final String TOKEN_TYPE = "ah";

	private Context context;
	private String authToken;

	public AuthToken(Context context) {
		this.context = context;
		authToken = null;
	}

	/**
	 * Does not block. The callback gets the token, or null when there is no account, no token or
	 * an error. It may run later on the main thread.
	 */
	public void GetAuthToken(final GetAuthTokenCallback callback) {
		try {
			AccountManager accountManager = AccountManager.get(context);
			Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
			if (accounts == null || accounts.length == 0) {
				authToken = null;
				callback.Return(null);
				return;
			}

			AccountManagerCallback<Bundle> resultCallback = new AccountManagerCallback<Bundle>() {
				public void run(AccountManagerFuture<Bundle> future) {
					String token = null;
					try {
						// With no token yet the bundle holds an intent instead, and the token is null.
						token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
					} catch (Exception e) {
						token = null;
					}
					authToken = token;
					callback.Return(token);
				}
			};

			// From an activity, the system may ask the user to allow access; otherwise it only
			// reports failure.
			if (context instanceof Activity)
				accountManager.getAuthToken(accounts[0], TOKEN_TYPE, null, (Activity) context,
						resultCallback, null);
			else
				accountManager.getAuthToken(accounts[0], TOKEN_TYPE, null, false, resultCallback, null);
		} catch (Exception e) {
			authToken = null;
			callback.Return(null);
		}
	}

	public String GetAuthTokenString() {
		return authToken;
	}

	public interface GetAuthTokenCallback {
		public void Return(String authToken);
	}

}
