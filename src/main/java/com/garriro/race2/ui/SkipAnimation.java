/*
 * Blits one texture over its rect while running: start shows it and resets the clock, update adds
 * dt and calls stop once durationMs is reached, and stop hides it.
 */
package com.garriro.race2.ui;

import android.graphics.Rect;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;

/**
 * A full-screen fade shown while the race scene is being skipped or rebuilt; it shows from start
 * until stop, or for its duration.
 */
public class SkipAnimation extends Widget {
	private final int durationMs;
	private final Texture texture;
	private boolean running;
	private int elapsed;

	public SkipAnimation(Rect rect, int durationMs, Texture texture) {
		super(-1, rect);
		this.durationMs = durationMs;
		this.texture = texture;
		// Starts hidden until start is called, unlike the other widgets, which begin visible.
		this.visible = false;
	}

	public void start() {
		running = true;
		elapsed = 0;
		visible = true;
	}

	public void stop() {
		running = false;
		visible = false;
	}

	public boolean isRunning() {
		return running;
	}

	@Override
	public void update(int dt) {
		if (running && dt > 0) {
			elapsed += dt;
			// A durationMs of 0 or less ends it on the first update with a positive dt.
			if (elapsed >= durationMs) {
				stop();
			}
		}
	}

	@Override
	public void draw(FrameBuffer buffer) {
		if (visible) {
			blit(buffer, texture, rect);
		}
	}
}
