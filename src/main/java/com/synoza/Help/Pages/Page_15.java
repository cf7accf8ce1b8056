/*
 * Builds the help page about taking the prize back with BACK and doubling again, as one half-scale
 * text item whose top line is placed at (30, 150).
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_15 extends ItemsContainer{

	public Page_15(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("BACK takes the prize back\nto the slot, where it is\nadded to the CREDITS.\n" +
				"\nYou can double the prize\nagain as long as you keep\n" +
				"winning.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
