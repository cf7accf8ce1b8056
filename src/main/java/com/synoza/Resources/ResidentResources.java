/*
 * Loads everything in one pass: the pack, two fonts and the sounds, with PostProcess last.
 */
package com.synoza.Resources;

import com.synoza.Items.ResourceManager;

/**
 * The resources the game keeps for its whole run. The art is made for resW x resH and scaled to
 * the baseW x baseH layout.
 */
public class ResidentResources extends ResourceManager {
	private static final String[] SOUNDS = { "bet", "bonus-game", "keypress", "money", "open-card",
			"open-card-win", "rotate" };

	public ResidentResources(float baseW, float baseH, float resW, float resH) {
		// Passes the base-to-art ratio on each axis: art 1600 wide for an 800-wide layout gives
		// 0.5.
		super(baseW / resW, baseH / resH);
	}

	@Override
	public void Load() {
		LoadPack(PACK_ALL);
		LoadFont("arial-black");
		LoadFont("f");
		LoadSounds(SOUNDS);
		PostProcess();
	}
}
