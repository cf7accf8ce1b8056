/*
 * Shows native Android progress, OK and Yes/No dialogs and reports button clicks through
 * ItemCallback.Event(0), where a null callback makes the button just close its dialog. The
 * activity calls it only from handlers running on the UI thread.
 */
package com.synoza.System;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.synoza.Items.ItemCallback;

public class AndroidDialogs implements IDialogs {

	private Context context;
	/**
	 * Holds only the most recently shown progress dialog; a second ShowProgressDialog replaces
	 * this reference without dismissing the first dialog.
	 */
	private ProgressDialog progressDialog;
	private ItemCallback okCallback = null;
	private ItemCallback yesCallback = null;
	private ItemCallback noCallback = null;

	public AndroidDialogs(Context context) {
		this.context = context;
	}

	public void ShowProgressDialog(boolean wait) {
		// The waiting variant can be cancelled by the user (last argument true), while the plain
		// loading dialog cannot.
		if (wait)
			progressDialog = ProgressDialog.show(context, "",
					"Please wait… The operation may take more than 10 seconds.", true, true);
		else
			progressDialog = ProgressDialog.show(context, "", "Loading...", true, false);
	}

	public void HideProgressDialog() {
		// Any exception is ignored, including the one raised when no progress dialog has been
		// shown yet and the field is still null.
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
		}
	}

	public void ShowOkDialog(String message, ItemCallback callback) {
		okCallback = callback;
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setMessage(message);
		alertDialog.setCancelable(true);
		alertDialog.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The field is read at click time, so if another OK dialog was opened in the
				// meantime, this button runs the newer callback.
				if (okCallback != null)
					okCallback.Event(0);
			}
		});
		AlertDialog dialog = alertDialog.create();
		dialog.show();
	}

	public void ShowYesNoDialog(String message, ItemCallback yesCallback, ItemCallback noCallback) {
		this.yesCallback = yesCallback;
		this.noCallback = noCallback;
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setMessage(message);
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// This name resolves to the method parameter captured by the listener, not the
				// field, so each Yes/No dialog keeps its own callbacks.
				if (yesCallback != null)
					yesCallback.Event(0);
			}
		});
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (noCallback != null)
					noCallback.Event(0);
			}
		});
		AlertDialog dialog = alertDialog.create();
		dialog.show();
	}

}
