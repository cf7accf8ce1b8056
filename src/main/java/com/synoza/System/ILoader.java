/*
 * Implemented per platform and called with no arguments and no result.
 */
package com.synoza.System;

/**
 * Loads the game's resources in the platform's own way.
 */
public interface ILoader {
	public void Load();
}
