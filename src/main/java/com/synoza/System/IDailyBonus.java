/*
 * Platform hook for the daily bonus; the main menu calls it with a null callback.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public interface IDailyBonus {
	public void GetDailyBonus(ItemCallback callback);
}
