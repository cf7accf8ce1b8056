/*
 * Builds the help page for equal and lower cards; like its sibling pages it is one half-scale text
 * item, added before its x and y are set to (30, 150).
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_14 extends ItemsContainer{

	public Page_14(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("An EQUAL card plays again\nwith the same prize.\n\n" +
				"A LOWER card loses the\nprize and you return to\nthe slot.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
