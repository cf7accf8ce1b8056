/*
 * Groups items under one position: each child draws at the container's offset plus its own, and
 * update, touch and orientation calls fan out to the children in list order.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Updates, draws and passes touches and orientation changes to its items in the order they were
 * added; later items are drawn on top.
 */
public class ItemsContainer extends Item implements IClickable {
	protected ArrayList<Item> items = new ArrayList<Item>();

	public ItemsContainer() {
		super(null);
	}

	public void AddItem(Item item) {
		// Setting parent is what lets the child's GetAbsoluteX and GetAbsoluteY include this
		// container's position.
		item.parent = this;
		items.add(item);
	}

	@Override
	public void Update(float delta) {
		// size() is read on every pass, so an item added during an update is updated in that same
		// pass.
		for (int i = 0; i < items.size(); i++)
			items.get(i).Update(delta);
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		// A hidden container hides all its children, yet Update and the touch calls still reach
		// them.
		if (visible)
			for (int i = 0; i < items.size(); i++)
				items.get(i).Draw(spriteBatch, x + this.x, y + this.y);
	}

	public void ProcessDown(float X, float Y) {
		// All clickable children get the same touch; nothing here checks where it lands or stops
		// after one child takes it.
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) instanceof IClickable)
				((IClickable) items.get(i)).ProcessDown(X, Y);
	}

	public void ProcessMove(float X, float Y) {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) instanceof IClickable)
				((IClickable) items.get(i)).ProcessMove(X, Y);
	}

	public void ProcessUp() {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) instanceof IClickable)
				((IClickable) items.get(i)).ProcessUp();
	}

	@Override
	public void SetPortrait() {
		for (int i = 0; i < items.size(); i++)
			items.get(i).SetPortrait();
	}

	@Override
	public void SetLandscape() {
		for (int i = 0; i < items.size(); i++)
			items.get(i).SetLandscape();
	}
}
