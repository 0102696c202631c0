/*
 * Plays a list of frames as background resources of one view, driven by the Animation's time
 * rather than by its matrix.
 */
package com.garriro.race2.Widgets;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Steps the target's background through the frames, one equal share of the duration each.
 */
public class BlinkAnimation extends Animation
{
	private final int[]	frames;
	private final View	target;
	private int			shown	= -1;

	public BlinkAnimation(int[] frames, View target)
	{
		this.frames = frames;
		this.target = target;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		// Example: four frames at time 0.6 give index 2. At time 1.0 the product is 4, so min
		// keeps the index at the last frame.
		int index = Math.min(frames.length - 1, (int) (interpolatedTime * frames.length));
		// The background changes only when the frame index moves, not on every animation tick.
		if (index != shown)
		{
			shown = index;
			target.setBackgroundResource(frames[index]);
		}
	}
}
