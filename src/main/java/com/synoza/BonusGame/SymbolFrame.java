/*
 * A static frame sprite that, after Blink, flips visibility every 0.1 s and stops visible after
 * reappearing seven times; calling Blink again restarts the count.
 */
package com.synoza.BonusGame;

import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class SymbolFrame extends StaticItem
{
	private float BLINK_INTERVAL = 0.1f;
	private float blinkInterval = BLINK_INTERVAL;
	private float BLINK_TIMES = 7;
	private float blinkTimes = BLINK_TIMES;
	
	private boolean blink = false;
	
	public SymbolFrame(ResourceManager resources)
	{
		super(resources.GetSprite("symbol-frame"));
	}
	
	public void Blink()
	{
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
	}
	
	@Override
	public void Update(float dt)
	{
		super.Update(dt);
		
		if ( blink )
		{
			blinkInterval -= dt;
			if ( blinkInterval <= 0 )
			{
				blinkInterval += BLINK_INTERVAL;
				visible = !visible;
				
				if ( visible )
				{
					blinkTimes -= 1;
					if ( blinkTimes <= 0 )
						blink = false;
				}
			}
		}
	}
}
