/*
 * Builds the help page on START, WIN, DOUBLE and the saved credits, as one half-scale text in font
 * "f" at x 30, y 150.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_10 extends ItemsContainer{

	public Page_10(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("START takes TOTAL BET from\nCREDITS and spins. Too few\nCREDITS: you may buy more.\n" +
				"After a win START adds WIN\nto CREDITS; DOUBLE takes it\nto the double game.\n" +
				"Your CREDITS are saved.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
