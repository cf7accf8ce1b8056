/*
 * Base of all scene items: it holds position, visibility and sprite, and a parent link that
 * ItemsContainer.AddItem sets so positions can be summed up the chain.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Anything on a scene. x and y are relative to the parent container, in base screen coordinates
 * with y up.
 */
public class Item {
	public float x = 0;
	public float y = 0;
	public boolean visible = true;
	protected Sprite sprite;
	protected Item parent;

	public Item(Sprite sprite) {
		this.sprite = sprite;
	}

	public void SetSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	public float GetWidth() {
		// An item with no sprite measures 0 by 0.
		return sprite != null ? sprite.getWidth() : 0;
	}

	public float GetHeight() {
		return sprite != null ? sprite.getHeight() : 0;
	}

	public float GetAbsoluteX() {
		// Adds the x of each parent up to the root: an item at x 10 inside a container at x 30
		// lies at 40.
		return parent != null ? parent.GetAbsoluteX() + x : x;
	}

	public float GetAbsoluteY() {
		return parent != null ? parent.GetAbsoluteY() + y : y;
	}

	public void Update(float delta) {
	}

	/**
	 * Draws the item as a root: at its own x and y.
	 */
	public void Draw(SpriteBatch spriteBatch) {
		Draw(spriteBatch, 0, 0);
	}

	/**
	 * x and y are the absolute position of the parent.
	 */
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
	}

	public void SetPortrait() {
	}

	public void SetLandscape() {
	}
}
