/*
 * Android list screen of credit packs; a tap starts billing through FruitCoctail.market and closes
 * the list.
 */
package com.synoza.fruit_coctail;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.synoza.Billing.Products;
import com.synoza.FruitCoctail;

/** Lists the credit packs; a pick starts the billing of that pack. */
public class PurchaseList extends ListActivity {
	/**
	 * IDS and NAMES must stay in the same order: position 2 shows "3000 credits" and bills
	 * Products.CREDITS_3000.
	 */
	private static final String[] IDS = { Products.CREDITS_500, Products.CREDITS_1500,
			Products.CREDITS_3000, Products.CREDITS_5000, Products.CREDITS_10000 };
	private static final String[] NAMES = { "500 credits", "1500 credits",
			"3000 credits", "5000 credits", "10000 credits" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, NAMES));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		FruitCoctail.market.StartBilling(IDS[position]);
		// The screen closes as soon as billing starts and doesn't wait for its result.
		finish();
	}
}
