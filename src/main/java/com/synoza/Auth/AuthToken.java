/*
 * Finds the Google accounts and asks the account manager for the first one's "ah" token. The
 * result goes to the callback and is also kept for later reads through GetAuthTokenString. The
 * callback is the only sign that a request has finished; until then GetAuthTokenString returns
 * whatever the previous request left, or null.
 */
package com.synoza.Auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Gets an App Engine ("ah") auth token of the first Google account, the token that HttpRequest
 * logs in with.
 */
public class AuthToken {

	/**
	 * When there is an account, this must be an Activity, because getAuthToken is given it with a
	 * cast. Any other Context throws ClassCastException at that point.
	 */
	private Context context;
	private String authToken;

	public AuthToken(Context context) {
		this.context = context;
	}

	/**
	 * The callback gets the token, or null when there is no account or no token. It runs later on
	 * the main thread, or at once when there is no account.
	 */
	public void GetAuthToken(final GetAuthTokenCallback callback) {
		AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager.getAccountsByType("com.google");
		if (accounts.length == 0) {
			authToken = null;
			callback.Return(null);
			return;
		}
		// The system may first ask the user to allow the access.
		accountManager.getAuthToken(accounts[0], "ah", null, (Activity) context, new AccountManagerCallback<Bundle>() {
			public void run(AccountManagerFuture<Bundle> future) {
				try {
					// A result bundle without KEY_AUTHTOKEN also gives null here. The callback
					// always runs, whether or not a token came back.
					authToken = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
				} catch (Exception e) {
					// Canceled, refused or not reached
					authToken = null;
				}
				callback.Return(authToken);
			}
		}, null);
	}

	public String GetAuthTokenString() {
		return authToken;
	}

	public interface GetAuthTokenCallback {
		public void Return(String authToken);
	}
}
