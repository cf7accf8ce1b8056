/*
 * Names an atlas sprite and the frames that make one animation; varargs let the frame list be
 * written inline.
 */
package com.synoza.Resources;

/**
 * An animation in the atlas: a sprite name and its frame indices, 0 meaning the sprite without an
 * index.
 */
public class AnimationRes {
	public String spriteName;
	public int[] frames;

	public AnimationRes(String spriteName, int... frames) {
		this.spriteName = spriteName;
		this.frames = frames;
	}
}
