/*
 * Builds the first help page: one half-scale text in font "f" on how line wins are counted, placed
 * at x 30, y 150 in base coordinates with y up.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_01 extends ItemsContainer{

	public Page_01(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("          HOW TO WIN\n\n3, 4 or 5 equal symbols on\n" +
				"a played line, from the\nleftmost reel, win the line\nbet times the pay. All line\n" +
				"wins add up to WIN.");
		
		this.AddItem(text);
		
		// The position is set after AddItem.
		text.x = 30;
		text.y = 150;
	}

}
