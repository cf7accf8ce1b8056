/*
 * Stores long values in Android SharedPreferences under the names given.
 */
package com.synoza.System;

import android.content.SharedPreferences;

public class AndroidPreferences implements IPreferences {
	private SharedPreferences preferences;

	public AndroidPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public long GetLongParam(String name, long defaultValue) {
		// A name never stored returns defaultValue.
		return preferences.getLong(name, defaultValue);
	}

	public void SetLongParam(String name, long value) {
		// commit writes at once and blocks until it is done; its boolean result is not used.
		preferences.edit().putLong(name, value).commit();
	}
}
