/*
 * Builds a help page with one half-scale text item listing paylines 7 to 9 as the row hit on each
 * of the five reels in turn.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_08 extends ItemsContainer{

	public Page_08(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		// Explicit line breaks split each payline's row list across two lines.
		text.SetValue("Reels from left to right:\nLINE 7: bottom, bottom,\nmiddle, top, top\n" +
				"LINE 8: middle, top, top,\ntop, middle\nLINE 9: middle, bottom,\n" +
				"bottom, bottom, middle");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
