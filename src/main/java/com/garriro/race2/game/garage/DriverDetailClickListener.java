/*
 * Turns a tap on one of the four garage racer badges into a driver action by matching the view id
 * against each row's badgeView id. Taps that are too fast or hit other views do nothing.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;

class DriverDetailClickListener implements View.OnClickListener {
	
	final GarageFragment owner;

	DriverDetailClickListener(GarageFragment owner) {
		this.owner = owner;
	}
	
	/**
	 * Starts at -1 and keeps its last value between clicks. A click that matches no row leaves the
	 * raw view id in it.
	 */
	private int index = -1;

	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		GarageFragment.LOG.debug("\u8d5b\u8f66\u624b\u7684\u5355\u51fb\u4e8b\u4ef6\u88ab\u89e6\u53d1\u4e86", v.getId() + "");
		owner.tracker
				.track("race3d_button");
		// index holds the view id at first and is overwritten with the row number once a row
		// matches.
		index = v.getId();
		// Only rows 0 to 3 are checked, so racerItems must hold at least four entries.
		for (int i = 0; i < 4; i++) {
			if (owner.garageView.racerItems[i].badgeView
					.getId() == index) {
				index = i;
				// Unlocked drivers open the upgrade dialog and locked ones start a purchase. Both
				// paths go through tryBuyDriver.
				if (GameState.getDrivers()[index]
						.isUnlocked()) {
					owner.tryBuyDriverKeepEvent(index);
				} else {
					owner.onItemUnlock(index);
				}
				return;
			}
		}
	}

}
