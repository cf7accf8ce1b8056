/*
 * Fetches a named font from the resource manager and offers setters for the value, alignment and
 * line spacing.
 */
package com.synoza.Items;

/**
 * Text in one of the loaded fonts, at the scale the font was loaded with until SetScale.
 */
public class TextItem extends Text {

	public TextItem(ResourceManager resources, String fontName) {
		// The starting scale is the font's scaleX at the time this item is made.
		super(resources.GetFont(fontName), resources.GetFont(fontName).getData().scaleX);
	}

	public void SetValue(String value) {
		SetText(value);
	}

	public void SetAlign(Align align) {
		this.align = align;
	}

	public void SetFontHeight(float fontHeight) {
		this.fontHeight = fontHeight;
	}
}
