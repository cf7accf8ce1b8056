/*
 * One-method callback used for clicks, ended pauses, animations and withdrawals; the animation,
 * pause and withdraw items here always pass 0.
 */
package com.synoza.Items;

public interface ItemCallback {
	public void Event(long param);
}
