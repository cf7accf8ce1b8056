/*
 * Keeps a long value and draws its decimal digits as sprites, one per character, from a left edge
 * that the alignment shifts.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A whole number drawn with the frames 0 to 9 of one sprite, aligned on x.
 */
public class NumberItem extends Item {
	private Sprite[] digits = new Sprite[10];
	private Align align;
	private long value = 0;

	public NumberItem(ResourceManager resources, String spriteName, Align align) {
		super(null);
		this.align = align;
		for (int i = 0; i < digits.length; i++)
			digits[i] = resources.GetSprite(spriteName, i);
		// Digit 0 becomes the item's sprite, so super.GetWidth is the width of one digit.
		SetSprite(digits[0]);
	}

	public void SetValue(long value) {
		this.value = value;
	}

	public long GetValue() {
		return value;
	}

	@Override
	public float GetWidth() {
		// The width is the digit count times the width of digit 0: 1500 with a 20-wide 0 gives 4 ×
		// 20 = 80.
		return Long.toString(value).length() * super.GetWidth();
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (!visible || sprite == null)
			return;
		String text = Long.toString(value);
		// CENTER starts half the width left of x: with width 80 and x 200 the digits start at 160.
		float digitX = x + this.x - (align == Align.CENTER ? GetWidth() / 2 : align == Align.RIGHT ? GetWidth() : 0);
		for (int i = 0; i < text.length(); i++) {
			// Each character minus '0' picks its frame from digits.
			Sprite digit = digits[text.charAt(i) - '0'];
			spriteBatch.draw(digit, digitX, y + this.y, digit.getWidth(), digit.getHeight());
			digitX += digit.getWidth();
		}
	}
}
