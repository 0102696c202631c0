/*
 * Plays a HUD frame animation: start resets the clock and shows the widget, and each update adds
 * dt and picks the frame as elapsed divided by frameMs, wrapping when loop is set and otherwise
 * holding the last frame. With both from and to set, the rect also slides between them over
 * duration. When elapsed reaches duration the sprite stops, its visibility becomes persistent and
 * the StartListener's onStart runs; pause and resume only freeze and release the clock.
 */
package com.garriro.race2.ui;

import android.graphics.Point;
import android.graphics.Rect;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;

/**
 * A frame animation of the HUD: frames switch every frameMs while it runs. It runs for duration
 * ms (looping over the frames when loop is set), then stops, hides unless persistent and tells its
 * StartListener; stop hides it at once. The single-texture form moves its rect from one point to another instead.
 */
public class FrameSprite extends Widget {
	private final String[] frames;
	private final int frameMs;
	private final int frameCount;
	private Point from;
	private Point to;
	private boolean loop = false;
	private int duration;
	private boolean persistent = false;
	private boolean running = false;
	private boolean paused = false;
	private int elapsed = 0;
	private int frameIndex = 0;
	private StartListener listener;

	public FrameSprite(World world, Rect rect, int id, int frameMs, String[] frames) {
		this(world, rect, id, frameMs, frames, frames.length);
	}

	public FrameSprite(World world, Rect rect, int id, int frameMs, String[] frames, int count) {
		super(id, rect);
		this.frames = frames;
		// A frameMs of 0 or less becomes 1, so the division in update never divides by zero.
		this.frameMs = frameMs > 0 ? frameMs : 1;
		// Clamped to between 1 and the array's length, so a count of 0 or one larger than the
		// array still leaves frameIndex a valid index into a non-empty array.
		this.frameCount = Math.max(1, Math.min(count, frames.length));
		// By default each frame plays once; example: 4 frames at 250 ms run for 1000 ms.
		this.duration = this.frameMs * this.frameCount;
	}

	public FrameSprite(World world, Rect rect, int id, int frameMs, int count, String texture, Point from, Point to) {
		this(world, rect, id, frameMs, new String[] { texture }, 1);
		this.from = from;
		this.to = to;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public void setListener(StartListener listener) {
		this.listener = listener;
	}

	public void start() {
		elapsed = 0;
		frameIndex = 0;
		running = true;
		paused = false;
		visible = true;
		if (from != null) {
			rect.offsetTo(from.x, from.y);
		}
	}

	public void stop() {
		running = false;
		paused = false;
		visible = false;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isRunning() {
		return running;
	}

	public int getFrameIndex() {
		return frameIndex;
	}

	@Override
	public void update(int dt) {
		if (!running || paused || dt <= 0) {
			return;
		}
		elapsed += dt;
		int step = elapsed / frameMs;
		// Example: frameMs 250, 3 frames and elapsed 800 give step 3, so frame 0 with loop and
		// frame 2 without.
		frameIndex = loop ? step % frameCount : Math.min(step, frameCount - 1);
		if (from != null && to != null) {
			float p = duration > 0 ? Math.min(1f, (float) elapsed / duration) : 1f;
			rect.offsetTo(from.x + (int) ((to.x - from.x) * p), from.y + (int) ((to.y - from.y) * p));
		}
		if (elapsed >= duration) {
			stop();
			// stop has just hidden the sprite; this shows it again when persistent, so a
			// persistent sprite keeps its last frame on screen.
			visible = persistent;
			if (listener != null) {
				listener.onStart();
			}
		}
	}

	@Override
	public void draw(FrameBuffer buffer) {
		if (visible) {
			blit(buffer, texture(frames[frameIndex]), rect);
		}
	}
}
