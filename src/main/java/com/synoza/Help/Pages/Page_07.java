/*
 * Builds a help page with one half-scale text item listing paylines 4 to 6 as the row hit on each
 * reel.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_07 extends ItemsContainer{

	public Page_07(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("Reels from left to right:\nLINE 4: top, middle,\nbottom, middle, top\n" +
				"LINE 5: bottom, middle,\ntop, middle, bottom\nLINE 6: top, top, middle,\n" +
				"bottom, bottom");
		
		this.AddItem(text);
		
		// The same offset and scale as the other help pages shown, so their text lines up.
		text.x = 30;
		text.y = 150;
	}

}
