/*
 * Shows "label-good-luck" at first; SetTakeOrRisk swaps in the other sprite, and nothing here
 * swaps it back.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

/**
 * The label beside the strawberry: good luck in the slot, take or risk in the double game.
 */
public class Labels extends StaticItem {
	private Sprite takeOrRisk;

	public Labels(ResourceManager resources) {
		super(resources.GetSprite("label-good-luck"));
		takeOrRisk = resources.GetSprite("label-take-or-risk");
	}

	public void SetTakeOrRisk() {
		SetSprite(takeOrRisk);
	}
}
