/*
 * Draws one named texture stretched over its rect while visible; the texture is looked up by name
 * on every draw and getTextures call rather than held.
 */
package com.garriro.race2.ui;

import android.graphics.Rect;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.World;

/**
 * A still image of the HUD, drawn from a named texture of the TextureManager.
 */
public class HudSprite extends Widget {
	private String textureName;

	public HudSprite(World world, Rect rect, int id, String textureName) {
		super(id, rect);
		this.textureName = textureName;
	}

	public Texture[] getTextures() {
		// A new one-element array on each call.
		return new Texture[] { texture(textureName) };
	}

	public String getTextureName() {
		return textureName;
	}

	@Override
	public void draw(FrameBuffer buffer) {
		if (visible) {
			blit(buffer, texture(textureName), rect);
		}
	}
}
