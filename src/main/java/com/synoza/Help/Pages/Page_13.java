/*
 * Builds the help page about a higher card doubling the prize, as one text item in font "f" at
 * half scale, its top line at (30, 150) like the other pages.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_13 extends ItemsContainer{

	public Page_13(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("A card HIGHER than the\ndealer's doubles the prize\nand the next round starts.\n" +
				"The risk step counter grows\nby one.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
