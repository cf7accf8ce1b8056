/*
 * Lays out and draws text with a bitmap font, line by line, with its own line spacing.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Text in a bitmap font at the item's scale. y is the top of the first line; the alignment moves
 * the whole block.
 */
public class Text extends ScalableItem {
	private BitmapFont font;
	private GlyphLayout layout = new GlyphLayout();
	private String text = "";
	protected Align align = Align.LEFT;
	/**
	 * Distance between lines before scaling; 0 keeps the font's own.
	 */
	protected float fontHeight = 0;

	public Text(BitmapFont font, float scale) {
		super(null);
		this.font = font;
		this.scale = scale;
	}

	public void SetText(String text) {
		this.text = text;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (!visible || font == null)
			return;
		// The scale is set on the font object itself, so it is set again on every draw before
		// measuring.
		font.getData().setScale(scale);
		layout.setText(font, text);
		// layout.width is that of the widest line, so all lines share one left edge.
		float lineX = x + this.x - (align == Align.CENTER ? layout.width / 2 : align == Align.RIGHT ? layout.width : 0);
		float lineY = y + this.y;
		float lineHeight = fontHeight > 0 ? fontHeight * scale : font.getLineHeight();
		for (String line : text.split("\n")) {
			font.draw(spriteBatch, line, lineX, lineY);
			lineY -= lineHeight;
		}
	}
}
