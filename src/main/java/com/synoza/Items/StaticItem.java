/*
 * A scalable sprite item that adds nothing of its own; used for plain pictures.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class StaticItem extends ScalableItem {

	public StaticItem(Sprite sprite) {
		super(sprite);
	}
}
