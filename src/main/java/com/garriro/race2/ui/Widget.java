/*
 * Base class for HUD widgets that gives subclasses two helpers: texture finds a texture by name in
 * jPCT's TextureManager, and blit stretches a whole texture over a rect. update and draw do
 * nothing here; subclasses override them and Scene calls them for every widget it holds.
 */
package com.garriro.race2.ui;

import android.graphics.Rect;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

/**
 * Common base of the HUD widgets a Scene holds: an id, a screen rect, visibility and an enabled
 * flag. Widgets advance in update(dt) and blit their current texture in draw.
 */
public abstract class Widget {
	protected int id;
	protected Rect rect;
	protected boolean visible = true;
	protected boolean enabled = true;

	protected Widget(int id, Rect rect) {
		this.id = id;
		// Copied so the widget owns its rect; a null rect becomes an empty one.
		this.rect = rect != null ? new Rect(rect) : new Rect();
	}

	public int getId() {
		return id;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setRect(Rect rect) {
		this.rect = new Rect(rect);
	}

	public Rect getRect() {
		// Returns the widget's own Rect, so changing it moves the widget.
		return rect;
	}

	/** Advances the widget by dt milliseconds. */
	public void update(int dt) {
	}

	/** Blits the widget when visible. */
	public void draw(FrameBuffer buffer) {
	}

	/** Looks up a texture by name, or null when it was never loaded. */
	static Texture texture(String name) {
		// A null name gives null without asking the manager.
		return name != null ? TextureManager.getInstance().getTexture(name) : null;
	}

	static void blit(FrameBuffer buffer, Texture tex, Rect r) {
		// Skips the blit when any argument is null, so a texture that can't be found draws nothing
		// instead of throwing.
		if (buffer != null && tex != null && r != null) {
			// Copies the whole texture from its origin and scales it to fill the rect.
			buffer.blit(tex, 0, 0, r.left, r.top, tex.getWidth(), tex.getHeight(), r.width(), r.height(), -1, false);
		}
	}
}
