/*
 * Named long values with a default for missing ones, as AndroidPreferences stores them.
 */
package com.synoza.System;

public interface IPreferences {
	public long GetLongParam(String name, long defaultValue);
	public void SetLongParam(String name, long value);
}
