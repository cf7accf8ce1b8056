/*
 * Builds the paytable page for symbol frames 1 to 3. It has a heading, a three-row table of
 * multipliers in font "f" at half scale, and one icon per symbol. The table's first column starts
 * at the same x as the first icon.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

public class Page_02 extends ItemsContainer{

	public Page_02(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("          PAYTABLE\n\nPays for 5 / 4 / 3 in a row,\n" +
				"times the line bet.");
		
		TextItem pays = new TextItem(resources, "f");
		pays.SetScale(0.5f);
		// Each column belongs to the icon above it. For example, the first column, x10, x5 and x2,
		// is symbol 1's pay for 5, 4 and 3 in a row.
		pays.SetValue("x10      x20      x25\n" +
				"x5       x10      x10\n" +
				"x2       x3       x5");
		
		StaticItem symbol1 = new StaticItem(resources.GetSprite("symbol", 1));
		StaticItem symbol2 = new StaticItem(resources.GetSprite("symbol", 2));
		StaticItem symbol3 = new StaticItem(resources.GetSprite("symbol", 3));
		
		this.AddItem(symbol1);
		this.AddItem(symbol2);
		this.AddItem(symbol3);
		this.AddItem(text);
		this.AddItem(pays);
		
		text.x = 23;
		text.y = 150;
		// pays.x equals symbol1.x, so the first column lines up under the first icon.
		pays.x = 50;
		pays.y = 61;
		
		// One icon row at y 75, x steps of 50. The three label rows under it are the pays for
		// 5, 4 and 3 in a row; each column is padded to 9 characters to sit under its icon.
		symbol1.x = 50;
		symbol2.x = symbol1.x + 50;
		symbol3.x = symbol2.x + 50;
		
		symbol1.y = 75;
		symbol2.y = 75;
		symbol3.y = 75;
	}

}
