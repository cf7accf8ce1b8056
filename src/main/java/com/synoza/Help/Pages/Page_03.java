/*
 * Builds the paytable page for symbol frames 4 to 6, laid out like the page for frames 1 to 3: a
 * heading, a multiplier table in font "f" at half scale, and three icons 50 apart.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

public class Page_03 extends ItemsContainer{

	public Page_03(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("          PAYTABLE\n\nPays for 5 / 4 / 3 in a row,\n" +
				"times the line bet.");
		
		TextItem pays = new TextItem(resources, "f");
		pays.SetScale(0.5f);
		// Example for the third column: symbol 6 pays x70, x30 and x10 for 5, 4 and 3 in a row.
		pays.SetValue("x30      x50      x70\n" +
				"x15      x20      x30\n" +
				"x5       x10      x10");
		
		StaticItem symbol4 = new StaticItem(resources.GetSprite("symbol", 4));
		StaticItem symbol5 = new StaticItem(resources.GetSprite("symbol", 5));
		StaticItem symbol6 = new StaticItem(resources.GetSprite("symbol", 6));
		
		this.AddItem(symbol4);
		this.AddItem(symbol5);
		this.AddItem(symbol6);
		this.AddItem(text);
		this.AddItem(pays);
		
		text.x = 23;
		text.y = 150;
		pays.x = 50;
		pays.y = 61;
		
		// One icon row at y 75, x steps of 50. The three label rows under it are the pays for
		// 5, 4 and 3 in a row; each column is padded to 9 characters to sit under its icon.
		symbol4.x = 50;
		symbol5.x = symbol4.x + 50;
		symbol6.x = symbol5.x + 50;
		
		symbol4.y = 75;
		symbol5.y = 75;
		symbol6.y = 75;
	}

}
