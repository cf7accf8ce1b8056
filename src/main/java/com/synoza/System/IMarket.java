/*
 * Platform store hooks for the product list, the store itself and billing for one product key;
 * PurchaseList passes Products keys.
 */
package com.synoza.System;

public interface IMarket {
	public void StartProductsList();
	public void StartMarket();
	public void StartBilling(String key);
}
