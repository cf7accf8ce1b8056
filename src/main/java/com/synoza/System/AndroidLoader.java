/*
 * Runs ResourceManager.Load on an AsyncTask background thread, started by Load(). Because an
 * AsyncTask runs only once, each instance loads at most once. The execute arguments are ignored,
 * and the result is always null.
 */
package com.synoza.System;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.synoza.FruitCoctail;
import com.synoza.Items.ResourceManager;

public class AndroidLoader extends AsyncTask<Integer, Integer, Integer> implements ILoader {

	private Context context;
	private FruitCoctail game;
	private ResourceManager resources;
	private ProgressDialog progressDialog;

	public AndroidLoader(Context context, ResourceManager resources) {
		this.context = context;
		this.resources = resources;
	}

	public void Load() {
		this.execute(0, 0, 0);
	}

	@Override
	protected Integer doInBackground(Integer... params) {

		resources.Load();
		return null;
	}
}
