/*
 * Adds a scale that both the reported size and the drawn size follow.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws its sprite, or its text in the subclasses, at scale times its size.
 */
public class ScalableItem extends Item {
	protected float scale = 1;

	public ScalableItem(Sprite sprite) {
		super(sprite);
	}

	public void SetScale(float scale) {
		this.scale = scale;
	}

	@Override
	public float GetWidth() {
		// A 100-wide sprite at scale 0.5 reports a width of 50.
		return super.GetWidth() * scale;
	}

	@Override
	public float GetHeight() {
		return super.GetHeight() * scale;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (visible && sprite != null)
			spriteBatch.draw(sprite, x + this.x, y + this.y, GetWidth(), GetHeight());
	}
}
