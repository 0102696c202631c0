/*
 * Moves a HudSprite as a banner: each update adds dt to the elapsed time, places the sprite on the
 * line from start to middle while that time is under inMs, holds it at middle, and hides both
 * itself and the sprite once totalMs is reached. setVisible(true) resets the time and puts the
 * sprite back at its start point, so every show replays the slide.
 */
package com.garriro.race2.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.animation.Interpolator;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;

/**
 * A banner that slides in from a start point to a middle point over inMs, stays there, then hides
 * when totalMs have passed since it was shown. Showing it (setVisible(true)) starts it over.
 */
public class FlashEffect extends Widget {
	private final Scene scene;
	private final HudSprite sprite;
	private final Point from;
	private final Point middle;
	private final Point to;
	private final int inMs;
	private final int totalMs;
	private Interpolator interpolator;
	private int elapsed;

	public FlashEffect(Scene scene, World world, int id, HudSprite sprite, Point from, Point middle, Point to, int inMs, int totalMs) {
		super(id, sprite.getRect());
		this.scene = scene;
		this.sprite = sprite;
		this.from = from;
		this.middle = middle;
		this.to = to;
		this.inMs = inMs;
		this.totalMs = totalMs;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		sprite.setVisible(visible);
		if (visible) {
			elapsed = 0;
			place(from);
		}
	}

	private void place(Point p) {
		Rect r = sprite.getRect();
		// Only the top-left corner moves; the sprite keeps its current width and height.
		sprite.setRect(new Rect(p.x, p.y, p.x + r.width(), p.y + r.height()));
	}

	@Override
	public void update(int dt) {
		if (!visible || dt <= 0) {
			return;
		}
		elapsed += dt;
		if (elapsed < inMs) {
			// Example: inMs 200 and elapsed 50 give p = 0.25, a quarter of the way to middle
			// before the interpolator reshapes it.
			float p = (float) elapsed / inMs;
			if (interpolator != null) {
				p = interpolator.getInterpolation(p);
			}
			place(new Point(from.x + (int) ((middle.x - from.x) * p), from.y + (int) ((middle.y - from.y) * p)));
		} else {
			// On the update that reaches totalMs the sprite is placed at to and then hidden in the
			// same call.
			place(elapsed < totalMs ? middle : to);
		}
		if (elapsed >= totalMs) {
			setVisible(false);
		}
	}

	@Override
	public void draw(FrameBuffer buffer) {
		sprite.draw(buffer);
	}
}
