/*
 * Holds the per-glyph width that LabelText combines with spacing and scaleX to lay out text.
 */
package com.garriro.race2.ui;

/** A bitmap font's glyph width in design pixels. */
public class FontStyle {
	private final int glyphWidth;

	public FontStyle(int glyphWidth) {
		this.glyphWidth = glyphWidth;
	}

	public int getGlyphWidth() {
		return glyphWidth;
	}
}
