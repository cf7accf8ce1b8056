/*
 * Shows a life count as digits; DecLife lowers it by one when it is above zero and starts a blink
 * that toggles visibility every 0.1 s. The blink stops visible after seven reappearances, which is
 * 14 toggles or about 1.4 s.
 */
package com.synoza.BonusGame;

import com.synoza.Items.Align;
import com.synoza.Items.NumberItem;
import com.synoza.Items.ResourceManager;

public class Lives extends NumberItem
{
	private boolean blink = false;
	private float BLINK_INTERVAL = 0.1f;
	private float blinkInterval = BLINK_INTERVAL;
	private int BLINK_TIMES = 7;
	private int blinkTimes = BLINK_TIMES;
	
	public Lives(ResourceManager resources, Align align)
	{
		super(resources, "digit", align);
	}
	
	private void StartBlink()
	{
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
	}
	
	public void DecLife()
	{
		if ( GetValue() > 0 )
		{
			SetValue(GetValue() - 1);
			StartBlink();
		}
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
				
				// Counting only on reappearance ensures the blink always ends with the item
				// visible.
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
