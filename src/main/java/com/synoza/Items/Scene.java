/*
 * A root container that keeps the resource manager for its subclasses and records the orientation
 * before handing it on to its items.
 */
package com.synoza.Items;

/**
 * One screen of the game. isPortrait tells the orientation it was last laid out for.
 */
public class Scene extends ItemsContainer {
	protected ResourceManager resources;
	protected boolean isPortrait = false;

	public Scene(ResourceManager resources) {
		this.resources = resources;
	}

	@Override
	public void SetPortrait() {
		// Set before the items are told, so subclass placing code can read it.
		isPortrait = true;
		super.SetPortrait();
	}

	@Override
	public void SetLandscape() {
		isPortrait = false;
		super.SetLandscape();
	}
}
