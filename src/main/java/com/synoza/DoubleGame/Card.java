/*
 * Keeps the card's value and its face sprite apart from the sprite being drawn. SetSprite sets
 * both the face and the drawn sprite. An orientation change draws a back from the shared backs
 * array, but only while no face is set.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.StaticItem;

/**
 * A card of the double game. Without a face sprite it shows the back for the orientation.
 */
public class Card extends StaticItem {
	/**
	 * The backs for portrait and landscape.
	 */
	static Sprite[] backs = new Sprite[2];

	/**
	 * Only SetCard sets this value, and changing it never changes the sprite.
	 */
	public int card;
	private Sprite face;

	public Card(Sprite sprite) {
		super(sprite);
		face = sprite;
	}

	public void SetCard(int card) {
		this.card = card;
	}

	@Override
	public void SetSprite(Sprite sprite) {
		face = sprite;
		super.SetSprite(sprite);
	}

	@Override
	public void SetPortrait() {
		if (face == null)
			super.SetSprite(backs[0]);
	}

	@Override
	public void SetLandscape() {
		if (face == null)
			super.SetSprite(backs[1]);
	}
}
