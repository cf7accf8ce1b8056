/*
 * Help page pairing a half-scale caption with an example: frame 7 of "symbol" and frame 5 of
 * "bonus-symbol", joined by a "+" label.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

public class Page_17 extends ItemsContainer{

	public Page_17(ResourceManager resources) {
		TextItem text = new TextItem(resources, "f");
		text.SetScale(0.5f);
		text.SetValue("The fever plays 3 reels to\nmatch with outside running\nlamp for SYMBOL PAIR");
		
		TextItem plus = new TextItem(resources, "f");
		// The "+" keeps the text item's default scale, so it renders larger than the half-scale
		// caption.
		plus.SetValue("+");
		
		StaticItem symbol = new StaticItem(resources.GetSprite("symbol", 7));
		StaticItem bonusSymbol = new StaticItem(resources.GetSprite("bonus-symbol", 5));
		
		this.AddItem(text);
		this.AddItem(symbol);
		this.AddItem(bonusSymbol);
		this.AddItem(plus);
		
		// With these positions the "+" at x 118 falls between the symbol at x 70 and the bonus
		// symbol at x 140.
		text.x = 30;
		text.y = 150;
		symbol.x = 70;
		symbol.y = 50;
		bonusSymbol.x = 140;
		bonusSymbol.y = 57;
		plus.x = 118;
		plus.y = 58;
	}

}
