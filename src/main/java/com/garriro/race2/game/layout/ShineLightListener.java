/*
 * ShineLightView attaches this only to shineAnim1, so each repeat resets and restarts the same
 * animation that fired it; start and end events do nothing.
 */
package com.garriro.race2.game.layout;

import android.view.animation.Animation;

class ShineLightListener implements Animation.AnimationListener
{
	final ShineLightView	owner;

	ShineLightListener(ShineLightView shineLightView)
	{
		this.owner = shineLightView;
	}

	public void onAnimationEnd(Animation animation)
	{
	}

	public void onAnimationRepeat(Animation animation)
	{
		// restart the first shine animation on every repeat
		this.owner.shineAnim1.reset();
		this.owner.shineAnim1.start();
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
