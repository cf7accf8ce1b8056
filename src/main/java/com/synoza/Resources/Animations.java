/*
 * Holds the fixed animation definitions as shared constants, each made of frames 1 and 2 of its
 * own sprite name.
 */
package com.synoza.Resources;

public class Animations {
	public static final AnimationRes ICE = new AnimationRes("ice", 1, 2);
	public static final AnimationRes STRAWBERRY_BLINK = new AnimationRes("strawberry-blink", 1, 2);
	public static final AnimationRes STRAWBERRY_ROLL = new AnimationRes("strawberry-roll", 1, 2);
	public static final AnimationRes STRAWBERRY_WIN = new AnimationRes("strawberry-win", 1, 2);
	public static final AnimationRes STRAWBERRY_LOOK = new AnimationRes("strawberry-look", 1, 2);
	public static final AnimationRes SYMBOL_STRAWBERRY = new AnimationRes("symbol-strawberry", 1, 2);
}
