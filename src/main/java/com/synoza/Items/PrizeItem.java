/*
 * A NumberItem whose value can be raised or lowered by an amount; left-aligned unless told
 * otherwise.
 */
package com.synoza.Items;

/**
 * A credit or prize amount.
 */
public class PrizeItem extends NumberItem {

	public PrizeItem(ResourceManager resources, String spriteName, Align align) {
		super(resources, spriteName, align);
	}

	public PrizeItem(ResourceManager resources, String spriteName) {
		this(resources, spriteName, Align.LEFT);
	}

	public void Add(long value) {
		// A negative value subtracts from the amount.
		SetValue(GetValue() + value);
	}
}
