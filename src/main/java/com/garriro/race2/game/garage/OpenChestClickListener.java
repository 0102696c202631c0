/*
 * Gates chest taps on ChestFragment: a tap opens the chest only while canOpen is set, and it
 * clears that flag so one press opens the chest once.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class OpenChestClickListener implements View.OnClickListener {
	
	final ChestFragment owner;

	OpenChestClickListener(ChestFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick())
			return;
		if (owner.canOpen) {
			// Cleared before opening, so further taps are ignored until the animation ends and
			// sets it back.
			owner.canOpen = false;
			// The tracker may be absent, and the chest still opens.
			if (owner.tracker != null)
				owner.tracker.track("race3d_button");
			owner.onChestClicked();
		}
	}
}
