/*
 * Animates a LabelText: each update adds dt to the elapsed time, turns it into a ratio capped at
 * 1, optionally reshapes it through the interpolator, and moves the label that fraction of offset
 * away from start. Once durationMs is reached the widget and its label hide; setVisible(true)
 * resets the time and puts the label back at start.
 */
package com.garriro.race2.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.animation.Interpolator;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;

/**
 * A label (the "+1" of a picked-up coin) that floats from a start point by an offset over a given
 * time, then hides. Showing it starts the float.
 */
public class FloatingText extends Widget {
	private final Scene scene;
	private final LabelText label;
	private final Point start;
	private final Point offset;
	private final int durationMs;
	private Interpolator interpolator;
	private int elapsed;

	public FloatingText(Scene scene, World world, int id, LabelText label, Point start, Point offset, int durationMs) {
		super(id, label.getRect());
		this.scene = scene;
		this.label = label;
		this.start = start;
		this.offset = offset;
		this.durationMs = durationMs;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public LabelText getLabel() {
		return label;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		label.setVisible(visible);
		if (visible) {
			elapsed = 0;
			move(0f);
		}
	}

	private void move(float p) {
		Rect r = label.getRect();
		// Keeps the label's size and shifts both corners by the same scaled offset; the int casts
		// truncate toward zero.
		label.setRect(new Rect(start.x + (int) (offset.x * p), start.y + (int) (offset.y * p),
				start.x + (int) (offset.x * p) + r.width(), start.y + (int) (offset.y * p) + r.height()));
	}

	@Override
	public void update(int dt) {
		if (!visible || dt <= 0) {
			return;
		}
		elapsed += dt;
		// Example: durationMs 400 and elapsed 100 give p = 0.25, so with offset (0, -40) the label
		// sits 10 pixels above start. A durationMs of 0 gives an infinite quotient that min turns
		// into 1, so the label jumps to its end and hides.
		float p = Math.min(1f, (float) elapsed / durationMs);
		move(interpolator != null ? interpolator.getInterpolation(p) : p);
		if (elapsed >= durationMs) {
			setVisible(false);
		}
	}

	@Override
	public void draw(FrameBuffer buffer) {
		label.draw(buffer);
	}
}
