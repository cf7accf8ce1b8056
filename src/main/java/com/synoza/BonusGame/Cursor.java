/*
 * Shows one of eight bonus-symbol sprites at a given spot. On request it blinks that sprite and
 * then calls the field's AfterCursorBlink.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class Cursor extends StaticItem {
	private Sprite[] bonusSymbols;
	private int SYMBOLS_NUM = 8;
	private boolean blink;
	private float blinkInterval;
	private float BLINK_INTERVAL = .1f;
	private int blinkTimes;
	private int BLINK_TIMES = 7;
	private Field field;

	public Cursor(ResourceManager res, Field field) {
		super(null);
		blink = false;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
		this.field = field;
		bonusSymbols = new Sprite[SYMBOLS_NUM];

		for (int i = 0; i < bonusSymbols.length; ++i) {
			bonusSymbols[i] = res.GetSprite("bonus-symbol", i);
		}
	}

	public void Blink() {
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
	}

	public void Hide() {
		visible = false;
	}

	public void Show(float px, float py, int symbol) {
		// Symbols outside 0 to 7 leave the cursor unchanged.
		if (symbol < 0 || symbol >= bonusSymbols.length) {
			return;
		}

		SetSprite(bonusSymbols[symbol]);
		x = px;
		y = py;
		visible = true;
	}

	@Override
	public void Update(float dt) {
		super.Update(dt);

		if (blink) {
			blinkInterval -= dt;

			// Adding to the interval rather than resetting it carries leftover time over. Each
			// return to visible counts one blink, so a cursor that starts visible ends visible
			// after 14 toggles, about 1.4 s.
			if (blinkInterval <= 0) {
				blinkInterval += BLINK_INTERVAL;
				visible = !visible;

				if (visible) {
					blinkTimes--;

					if (blinkTimes <= 0) {
						blink = false;
						field.AfterCursorBlink();
					}
				}
			}
		}
	}
}
