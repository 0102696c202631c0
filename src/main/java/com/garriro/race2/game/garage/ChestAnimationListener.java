/*
 * Links one chest opening to ChestFragment's animation. The start and end callbacks drive the
 * fragment, and repeat callbacks are ignored, so chests open only when the animation finally ends.
 */
package com.garriro.race2.game.garage;

import android.view.animation.Animation;

class ChestAnimationListener implements Animation.AnimationListener{
			
	final ChestFragment owner;
	
	ChestAnimationListener(ChestFragment owner) {
		this.owner = owner;
	}

		@Override
		public void onAnimationStart(Animation animation) {
			// Awards are cleared when the animation starts.
			owner.resetAwards();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Chests open only when the animation ends. canOpen is restored so the open button
			// works again.
			owner.openChests();
			owner.canOpen = true;
		}
	}
