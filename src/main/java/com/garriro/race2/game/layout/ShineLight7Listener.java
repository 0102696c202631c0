/*
 * Bound to ShineLightView's shineAnim7, this listener restarts that animation each time it reports
 * a repeat, and ignores its start and end.
 */
package com.garriro.race2.game.layout;

import android.view.animation.Animation;

/**
 * Only onAnimationRepeat acts, and it restarts shineAnim7, the animation ShineLightView sets it on.
 */
class ShineLight7Listener implements Animation.AnimationListener
{
	final ShineLightView	owner;

	ShineLight7Listener(ShineLightView shineLightView)
	{
		this.owner = shineLightView;
	}

	public void onAnimationEnd(Animation animation)
	{
	}

	public void onAnimationRepeat(Animation animation)
	{
		// Clearing the progress first makes the following start begin from the first frame.
		this.owner.shineAnim7.reset();
		this.owner.shineAnim7.start();
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
