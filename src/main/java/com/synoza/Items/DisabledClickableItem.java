/*
 * Wraps a clickable button so that a second item stands in its place while disabled; the enabled
 * flag comes from ClickableItem.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A button that shows disabledItem in its place while it is disabled.
 */
public class DisabledClickableItem extends ClickableItem {
	private StaticItem disabledItem;

	public DisabledClickableItem(Sprite sprite, StaticItem disabledItem, ItemCallback clickCallback) {
		super(sprite, clickCallback);
		this.disabledItem = disabledItem;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (enabled) {
			super.Draw(spriteBatch, x, y);
		} else if (visible) {
			disabledItem.x = this.x;
			disabledItem.y = this.y;
			disabledItem.Draw(spriteBatch, x, y);
		}
	}
}
