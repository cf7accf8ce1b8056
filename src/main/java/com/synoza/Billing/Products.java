/*
 * Defines the billing product identifiers for five credit packs, from 500 to 10000 credits.
 */
package com.synoza.Billing;

public class Products {
	public static final String CREDITS_500 = "com.synoza.fruit_cocktail.credits500";
	public static final String CREDITS_1500 = "com.synoza.fruit_cocktail.credits1500";
	public static final String CREDITS_3000 = "com.synoza.fruit_cocktail.credits3000";
	public static final String CREDITS_5000 = "com.synoza.fruit_cocktail.credits5000";
	public static final String CREDITS_10000 = "com.synoza.fruit_cocktail.credits10000";
}
