/*
 * Ties one animation to the view it runs on, so that when the animation ends, chainNextAnimation
 * can pick the next view by comparing that view; start and repeat events are ignored.
 */
package com.garriro.race2.dialog;

import android.view.View;
import android.view.animation.Animation;

class ViewAnimEndListener implements Animation.AnimationListener {
	final EndGameDialog dialog;

	
	private View view;
	
	public ViewAnimEndListener(EndGameDialog dialog, View view) {
		this.dialog = dialog;
		this.view = view;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.chainNextAnimation(view, animation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
