/*
 * NumberItem and Text read it to shift their drawing left by none, half or all of their width.
 */
package com.synoza.Items;

/**
 * Where x stands for a number or a text: its left edge, its centre or its right edge.
 */
public enum Align {
	LEFT, CENTER, RIGHT
}
