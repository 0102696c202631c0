/*
 * Bound to ShineLightView's shineAnim9, this listener restarts that animation each time it reports
 * a repeat, and ignores its start and end.
 */
package com.garriro.race2.game.layout;

import android.view.animation.Animation;

/**
 * Only onAnimationRepeat acts, and it restarts shineAnim9, the animation ShineLightView sets it on.
 */
class ShineLight9Listener implements Animation.AnimationListener
{
	final ShineLightView	owner;

	ShineLight9Listener(ShineLightView shineLightView)
	{
		this.owner = shineLightView;
	}

	public void onAnimationEnd(Animation animation)
	{
	}

	public void onAnimationRepeat(Animation animation)
	{
		// Clearing the progress first makes the following start begin from the first frame.
		this.owner.shineAnim9.reset();
		this.owner.shineAnim9.start();
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
