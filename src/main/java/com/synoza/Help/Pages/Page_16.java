/*
 * Help page with a single half-scale text block at 30,150 inside the page container; the leading
 * spaces on the first line indent the heading.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_16 extends ItemsContainer{

	public Page_16(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("          BONUS GAME\n\nIf 3 or more STRAWBERRY\n" +
				"symbols appear in any\nposition on the reels\n" +
				"BONUS GAME will start.");
		
		this.AddItem(text);
		
		text.x = 30;
		text.y = 150;
	}

}
