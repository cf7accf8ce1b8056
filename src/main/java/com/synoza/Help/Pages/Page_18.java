/*
 * Help page listing multipliers: a caption, then frames 6 down to 0 of "bonus-symbol" laid out in
 * two rows, each row with a half-scale line of multipliers beneath it.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

public class Page_18 extends ItemsContainer{

	public Page_18(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("Stop exit window ends fever\ngame 1 time the fever\nmultiplied by total played bet\n" +
				"value. All fever wins are added.");
		
		TextItem firstLine = new TextItem(resources, "f");
		firstLine.SetScale(0.5f);
		// The entries are padded with spaces so each value sits under an icon, and the icons are
		// placed 50 units apart; changing the icon spacing means re-padding these strings.
		firstLine.SetValue("x100     x70     x50     x20");
		
		TextItem secondLine = new TextItem(resources, "f");
		secondLine.SetScale(0.5f);
		secondLine.SetValue(" x10      x5      x2");		
		
		StaticItem fruitCoctail = new StaticItem(resources.GetSprite("bonus-symbol", 6));
		StaticItem melon = new StaticItem(resources.GetSprite("bonus-symbol", 5));
		StaticItem pear = new StaticItem(resources.GetSprite("bonus-symbol", 4));
		StaticItem apple = new StaticItem(resources.GetSprite("bonus-symbol", 3));
		StaticItem lemon = new StaticItem(resources.GetSprite("bonus-symbol", 2));
		StaticItem peach = new StaticItem(resources.GetSprite("bonus-symbol", 1));
		StaticItem cherry = new StaticItem(resources.GetSprite("bonus-symbol", 0));
		
		this.AddItem(fruitCoctail);
		this.AddItem(melon);
		this.AddItem(pear);
		this.AddItem(apple);
		this.AddItem(lemon);
		this.AddItem(peach);
		this.AddItem(cherry);
		this.AddItem(text);
		this.AddItem(firstLine);
		this.AddItem(secondLine);	
		
		text.x = 23;
		text.y = 150;
		firstLine.x = 30;
		firstLine.y = 61;
		secondLine.x = 50;
		secondLine.y = 21;
		
		// Top row of four icons at x 30, 80, 130 and 180, y 75, above the first multiplier line at
		// y 61.
		fruitCoctail.x = 30;
		melon.x = fruitCoctail.x + 50;
		pear.x = melon.x + 50;
		apple.x = pear.x + 50;
		
		apple.y = 75;
		pear.y = 75;
		melon.y = 75;
		fruitCoctail.y = 75;
		
		// Bottom row of three icons at x 50, 100 and 150, y 35, above the second line at y 21, so
		// this row starts 20 units further right than the top row.
		lemon.x = 50;
		peach.x = lemon.x + 50;
		cherry.x = peach.x + 50;
		
		cherry.y = 35;
		peach.y = 35;
		lemon.y = 35;
				
	}

}
