package com.synoza.fruit_coctail;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

public class ProgressDialogTest implements Runnable {

	private Context context;
	private ProgressDialog progressDialog;
	private boolean running = true;
	
	public ProgressDialogTest(Context context) {
		this.context = context;
		Thread thread = new Thread(this);
		thread.start();
	}
	
	public void Stop() {
		running = false;
	}
	
	public void run() {

		Looper.prepare();
		progressDialog = ProgressDialog.show(context, "", "Loading...");
		
		while (running) {}
		
		progressDialog.dismiss();
		
	}
	
	
	
}
