/*
 * Builds the help page on the LINES and BET buttons and the total bet, as one half-scale text in
 * font "f" at x 30, y 150.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_09 extends ItemsContainer{

	public Page_09(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("LINES: each press plays one\nmore line, 1 to 9, then 1.\nPlayed lines blink.\n" +
				"BET: bet per line 1, 2, 5,\n10, 20, then 1 again.\nTOTAL BET = bet per line\n" +
				"times lines played.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
