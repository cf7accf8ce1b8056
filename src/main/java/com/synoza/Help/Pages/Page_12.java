/*
 * Builds one help page, the rules for opening a card and how cards rank, as a single text item at
 * half the font's scale whose top line sits at (30, 150).
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_12 extends ItemsContainer{

	public Page_12(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("Move the cursor with the\narrow buttons and press\nSELECT to open one card.\n" +
				"\nCards rank from 2 (lowest)\nup to ace (highest). Suits\n" +
				"don't count.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
