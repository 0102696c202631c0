/*
 * Runs when the end-game buttons' slide-in animation ends. It starts the new-record effect, tells
 * the activity, then starts the multi-gold effect.
 */
package com.garriro.race2.dialog;

import android.view.animation.Animation;

import com.garriro.race2.game.MainActivity;

class GameEndAnimListener implements Animation.AnimationListener {
	final EndGameDialog dialog;

	
	GameEndAnimListener(EndGameDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// The activity cast on the next line assumes the dialog's context is a MainActivity; any
		// other context fails that cast.
		dialog.showNewRecord();
		((MainActivity)dialog.context).onEndGameButtonsShown();
		dialog.showMultiGold();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
