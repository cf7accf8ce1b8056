/*
 * Lets ItemsContainer pass down, move and up touches to every child that takes them.
 */
package com.synoza.Items;

/**
 * Touch input in base screen coordinates, y up.
 */
public interface IClickable {
	public void ProcessDown(float X, float Y);
	public void ProcessMove(float X, float Y);
	public void ProcessUp();
}
