/*
 * Receives the result of the driver upgrade dialog: it tracks the confirmation, reports a
 * SPEED_RACER event when the fragment has a listener, and redraws the garage view.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.config.EventType;
import com.garriro.race2.util.ResultListener;

class DriverUpgradeCallback implements ResultListener {
	
	final GarageFragment owner;

	DriverUpgradeCallback(GarageFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int resultCode) {
		owner.tracker.track("race3d_click_ok");
		if(owner.eventListener != null){
			// The upgrade dialog's result code is passed through as the event amount, then the
			// view is redrawn.
			owner.eventListener.onEvent(EventType.SPEED_RACER, resultCode, 0);
		}
		// Runs even when there is no event listener, so the view shows the upgrade either way.
		owner.garageView.refresh();

	}  

}
