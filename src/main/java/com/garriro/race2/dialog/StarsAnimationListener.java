/*
 * Chains two animations on an EndGameStarsView: attached to its show animation, it calls
 * startStars when that animation ends and reacts to nothing else.
 */
package com.garriro.race2.dialog;

import android.view.animation.Animation;

/**
 * Starts the stars' rotation once the show animation of the star view ends.
 */
class StarsAnimationListener implements Animation.AnimationListener {
	final EndGameStarsView view;

	StarsAnimationListener(EndGameStarsView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.startStars();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
