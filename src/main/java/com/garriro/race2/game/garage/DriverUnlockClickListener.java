/*
 * Turns a tap on a row's action button into an unlock request on the owning GarageFragment, by
 * matching the tapped view id against the action button ids of the four driver rows.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class DriverUnlockClickListener implements View.OnClickListener {
	
	final GarageFragment owner;

	/**
	 * Holds the last tapped view id, not a row index. It starts at -1 and is overwritten on every
	 * accepted tap.
	 */
	int index = -1;
	
	DriverUnlockClickListener(GarageFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before any tracking.
		if (ClickGuard.isFastClick()) {
			return;
		}
		GarageFragment.LOG.debug("\u8d5b\u8f66\u624b\u89e3\u9501\u4e8b\u4ef6\u88ab\u89e6\u53d1\u4e86", v.getId() + "");
		owner.tracker
				.track("race3d_button");
		index = v.getId();
		// Maps the clicked view id back to a row. Only the first four rows are checked, and an id
		// that matches none does nothing.
		for (int i = 0; i < 4; i++) {
			if (index == owner.garageView.racerItems[i].actionButton
					.getId()) {
				owner.onItemUnlock(i);
				return;
			}
		}
	}
}
