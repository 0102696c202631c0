/*
 * Draws a line of text as a row of equal-width cells, one per character, each blitted from the
 * font texture. The cell width is the FontStyle's glyph width plus spacing, scaled by scaleX, and
 * align picks where the row starts inside the rect.
 */
package com.garriro.race2.ui;

import android.graphics.Rect;

import com.garriro.race2.config.TextStyle;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.World;

/**
 * A line of text drawn glyph by glyph from a bitmap font texture. align: 0 left, 1 centre, 2 right
 * inside the rect.
 */
public class LabelText extends Widget {
	private final String fontTexture;
	private String text;
	private final int align;
	private final float scaleX;
	private final float scaleY;
	private final FontStyle style;
	private final TextStyle textStyle;
	private int spacing = 0;

	public LabelText(World world, int id, String fontTexture, String text, Rect rect, int align, float scaleX, float scaleY, FontStyle style, TextStyle textStyle) {
		super(id, rect);
		this.fontTexture = fontTexture;
		this.text = text;
		this.align = align;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.style = style;
		this.textStyle = textStyle;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void draw(FrameBuffer buffer) {
		if (!visible || text == null) {
			return;
		}
		Texture font = texture(fontTexture);
		// Example: glyph width 16, spacing 2 and scaleX 1.5 give 27-pixel cells, so a
		// three-character text is 81 pixels wide.
		int glyph = (int) ((style.getGlyphWidth() + spacing) * scaleX);
		int width = glyph * text.length();
		int x = rect.left;
		if (align == 1) {
			// Centring may start left of the rect when the text is wider than it; nothing clips
			// the row.
			x = rect.centerX() - width / 2;
		} else if (align == 2) {
			x = rect.right - width;
		}
		for (int i = 0; i < text.length(); i++) {
			blit(buffer, font, new Rect(x + i * glyph, rect.top, x + (i + 1) * glyph, rect.bottom));
		}
	}
}
