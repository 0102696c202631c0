package com.garriro.race2.Widgets;

/**
 * Told by an AwardAnimation of each step of a flip, so the flipped view can swap its face when
 * the turn passes a half turn.
 */
public interface FlipCallback
{
	/** degrees: the rotation about the vertical axis reached at this step. */
	void onFlip(float degrees);
}
