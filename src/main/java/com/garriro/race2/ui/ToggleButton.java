/*
 * Draws the pressed or normal texture over its rect according to a pressed flag that Scene.touch
 * sets and clears. Hit tests use the separate touch area when one is set, else the drawing rect,
 * and fail while the button is hidden or disabled.
 */
package com.garriro.race2.ui;

import android.graphics.Rect;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.World;

/**
 * A HUD button with a pressed and a normal texture. It is pressed while a touch inside its touch
 * area (by default its rect) is down; Scene hands the touches on.
 */
public class ToggleButton extends Widget {
	private final String pressedTexture;
	private final String normalTexture;
	private Rect touchArea;
	private boolean pressed;

	public ToggleButton(World world, Rect rect, int id, String pressedTexture, String normalTexture) {
		super(id, rect);
		this.pressedTexture = pressedTexture;
		this.normalTexture = normalTexture;
	}

	public ToggleButton(World world, Rect rect, int id, String texture) {
		// One texture serves both states, so pressing shows no visible change.
		this(world, rect, id, texture, texture);
	}

	public void setTouchArea(Rect area) {
		// Copied, so the caller may reuse its Rect.
		this.touchArea = new Rect(area);
	}

	public boolean isPressed() {
		return pressed;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	/** True when (x, y) hits this visible, enabled button. */
	public boolean contains(int x, int y) {
		Rect area = touchArea != null ? touchArea : rect;
		return visible && enabled && area.contains(x, y);
	}

	/** Index 0 is the pressed texture, 1 the normal one. */
	public Texture[] getTextures() {
		return new Texture[] { texture(pressedTexture), texture(normalTexture) };
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible) {
			// Clears the pressed state so the button shows its normal texture when it is shown
			// again.
			pressed = false;
		}
	}

	@Override
	public void draw(FrameBuffer buffer) {
		if (visible) {
			blit(buffer, texture(pressed ? pressedTexture : normalTexture), rect);
		}
	}
}
