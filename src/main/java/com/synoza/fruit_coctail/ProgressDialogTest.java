/*
 * Shows a loading dialog at construction and starts a thread that spins until Stop() clears the
 * volatile running flag. That thread then dismisses the dialog.
 */
package com.synoza.fruit_coctail;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogTest implements Runnable {

	private Context context;
	private ProgressDialog progressDialog;
	private volatile boolean running = true;
	
	public ProgressDialogTest(Context context) {
		this.context = context;
		progressDialog = ProgressDialog.show(context, "", "Loading...");
		Thread thread = new Thread(this);
		thread.start();
	}
	
	public void Stop() {
		running = false;
	}
	
	public void run() {

		while (running) {}
		
		progressDialog.dismiss();
		
	}
	
	
	
}
