/*
 * Builds the help page on the bonus symbol: a half-scale text in font "f" and three icons of
 * symbol frame 8, side by side 50 apart from x 50 at y 75, with no pay table.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

public class Page_05 extends ItemsContainer{

	public Page_05(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("STRAWBERRY pays on no line.\n3 or more STRAWBERRY symbols\nanywhere on the reels start\n" +
				"the BONUS GAME, page 16.");
		
		// Three strawberries (frame 8) show the smallest count that starts the bonus game.
		StaticItem first = new StaticItem(resources.GetSprite("symbol", 8));
		StaticItem second = new StaticItem(resources.GetSprite("symbol", 8));
		StaticItem third = new StaticItem(resources.GetSprite("symbol", 8));
		
		this.AddItem(first);
		this.AddItem(second);
		this.AddItem(third);
		this.AddItem(text);
		
		text.x = 23;
		text.y = 150;
		
		// The three copies sit at x 50, 100 and 150, matching the icon spacing of the paytable
		// pages.
		first.x = 50;
		second.x = first.x + 50;
		third.x = second.x + 50;
		
		first.y = 75;
		second.y = 75;
		third.y = 75;
	}

}
