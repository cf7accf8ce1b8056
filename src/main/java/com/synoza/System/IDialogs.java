/*
 * Declares the dialog operations the game calls. The Android implementation reports the pressed
 * button by invoking the given ItemCallback.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public interface IDialogs {

	public void ShowProgressDialog(boolean wait);
	public void HideProgressDialog();
	public void ShowOkDialog(String message, ItemCallback callback);
	public void ShowYesNoDialog(String message, ItemCallback yesCallback, ItemCallback noCallback);
	
}
