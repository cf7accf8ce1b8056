/*
 * Builds the first help page of the double game, as one half-scale text in font "f" at x 30, y
 * 150.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_11 extends ItemsContainer{

	public Page_11(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("          DOUBLE GAME\n\nAfter a win, DOUBLE opens\n" +
				"the double game. The\ndealer's card is open and\n4 cards lie face down.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
