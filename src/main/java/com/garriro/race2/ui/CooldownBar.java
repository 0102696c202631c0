/*
 * Shows a cooldown as a textured bar whose filled rectangle grows upward from the bottom of its
 * rect in proportion to value over max. setValue clamps the value, refresh turns it into the
 * filled rectangle, and draw blits only that rectangle, so a new value shows only after refresh or
 * setRect.
 */
package com.garriro.race2.ui;

import android.graphics.Rect;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;

/**
 * A bar that fills in its direction in proportion to value / max. refresh recomputes the filled
 * part after setValue.
 */
public class CooldownBar extends Widget {
	private final int drawableId;
	private final String textureName;
	private final int max;
	private final Direction direction;
	private int value;
	private final Rect filled = new Rect();

	public CooldownBar(World world, int drawableId, String textureName, Rect rect, int max, Direction direction) {
		super(-1, rect);
		this.drawableId = drawableId;
		this.textureName = textureName;
		this.max = max;
		this.direction = direction;
	}

	public void setValue(int value) {
		// Clamped into 0..max, so the ratio refresh computes stays between 0 and 1.
		this.value = value < 0 ? 0 : (value > max ? max : value);
	}

	public int getValue() {
		return value;
	}

	public int getMax() {
		return max;
	}

	public void refresh() {
		float p = max > 0 ? (float) value / max : 0f;
		// Example: a 100-pixel-high rect with value 3 of max 4 gives h = 75, so the top quarter
		// stays empty.
		int h = (int) (rect.height() * p);
		filled.set(rect.left, rect.bottom - h, rect.right, rect.bottom);
	}

	@Override
	public void setRect(Rect rect) {
		super.setRect(rect);
		// The filled part is measured from the rect's bottom edge, so it must be recomputed
		// whenever the rect changes.
		refresh();
	}

	@Override
	public void draw(FrameBuffer buffer) {
		if (visible) {
			blit(buffer, texture(textureName), filled);
		}
	}
}
