/*
 * Builds a help page with one half-scale text item that names the three paylines running straight
 * along the rows.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_06 extends ItemsContainer{

	public Page_06(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		// The leading spaces indent the heading line.
		text.SetValue("          9 LINES\n\nThe 5 reels show 3 rows.\n" +
				"LINE 1: middle row\nLINE 2: top row\nLINE 3: bottom row");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
