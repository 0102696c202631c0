/*
 * Bound to ShineLightView's shineAnim6, this listener restarts that animation each time it reports
 * a repeat, and ignores its start and end.
 */
package com.garriro.race2.game.layout;

import android.view.animation.Animation;

/**
 * Only onAnimationRepeat acts, and it restarts shineAnim6, the animation ShineLightView sets it on.
 */
class ShineLight6Listener implements Animation.AnimationListener
{
	final ShineLightView	owner;

	ShineLight6Listener(ShineLightView shineLightView)
	{
		this.owner = shineLightView;
	}

	public void onAnimationEnd(Animation animation)
	{
	}

	public void onAnimationRepeat(Animation animation)
	{
		// Clearing the progress first makes the following start begin from the first frame.
		this.owner.shineAnim6.reset();
		this.owner.shineAnim6.start();
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
