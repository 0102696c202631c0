/*
 * Called by FrameSprite.update once the animation's elapsed time reaches its duration.
 */
package com.garriro.race2.ui;

/**
 * Told when a FrameSprite (the 4-3-2-1-GO countdown) has played to its end.
 */
public interface StartListener {
	void onStart();
}
