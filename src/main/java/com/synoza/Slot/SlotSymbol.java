/*
 * Plain data item for one reel position; its two public fields are set from outside and the
 * constructor gives it no sprite.
 */
package com.synoza.Slot;

import com.synoza.Items.StaticItem;

/**
 * One symbol on a reel. bitmap is the item's number on its reel, symbolId the 0-based symbol it
 * shows: "symbol" symbolId + 1.
 */
public class SlotSymbol extends StaticItem {
	/**
	 * The strawberry, "symbol" 8: the bonus symbol.
	 */
	public static final int SYMBOL_STRAWBERRY = 7;

	public int bitmap;
	public int symbolId;

	public SlotSymbol() {
		super(null);
	}
}
