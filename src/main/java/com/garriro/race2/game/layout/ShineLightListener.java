package com.garriro.race2.game.layout;

import android.view.animation.Animation;

/**
 * Only onAnimationRepeat acts: it restarts the animation it is set on. ShineLightView sets one on
 * each of its nine animations.
 */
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

	/**
	 * Fires only when the loaded animation is set to repeat.
	 */
	public void onAnimationRepeat(Animation animation)
	{
		// restart this shine animation on every repeat
		animation.reset();
		animation.start();
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
