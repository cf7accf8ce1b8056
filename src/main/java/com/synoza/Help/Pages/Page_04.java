/*
 * Builds the paytable page for symbol frames 7 and 9. It has two icons and a two-column table,
 * both starting at x 80.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

public class Page_04 extends ItemsContainer{

	public Page_04(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("          PAYTABLE\n\nPays for 5 / 4 / 3 in a row,\n" +
				"times the line bet.");
		
		TextItem pays = new TextItem(resources, "f");
		pays.SetScale(0.5f);
		// "x100" takes 4 characters, and 5 spaces pad it to the 9-character column, so "x200"
		// starts under the second icon.
		pays.SetValue("x100     x200\n" +
				"x50      x75\n" +
				"x20      x25");
		
		StaticItem symbol7 = new StaticItem(resources.GetSprite("symbol", 7));
		StaticItem symbol9 = new StaticItem(resources.GetSprite("symbol", 9));
		
		this.AddItem(symbol7);
		this.AddItem(symbol9);
		this.AddItem(text);
		this.AddItem(pays);
		
		text.x = 23;
		text.y = 150;
		// This is shifted to 80, with the icons, to match the two-column table.
		pays.x = 80;
		pays.y = 61;
		
		// One icon row at y 75, x steps of 50. The three label rows under it are the pays for
		// 5, 4 and 3 in a row; each column is padded to 9 characters to sit under its icon.
		symbol7.x = 80;
		symbol9.x = symbol7.x + 50;
		
		symbol7.y = 75;
		symbol9.y = 75;
	}

}
