/*
 * Listens to the new-record animation and, when it ends, starts the multi-gold effect on the same
 * dialog; the other callbacks do nothing.
 */
package com.garriro.race2.dialog;

import android.view.animation.Animation;

class GoldAnimEndListener implements Animation.AnimationListener {
	final EndGameDialog dialog;

	
	GoldAnimEndListener(EndGameDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.showMultiGold();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
