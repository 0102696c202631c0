/*
 * Turns a tap on one of the four driver icons into a driver choice on the owning GarageFragment,
 * by matching the tapped view's id against each row's icon id.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;

class DriverSelectClickListener implements View.OnClickListener {
	
	final GarageFragment owner;
	
	DriverSelectClickListener(GarageFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		owner.tracker.track("race3d_button");
		// The view id is the only key, so icon ids must differ between rows; otherwise the first
		// matching row wins.
		int select = v.getId();
		GarageFragment.LOG.debug("\u8d5b\u8f66\u624b\u9009\u4e2d\u4e8b\u4ef6\u88ab\u89e6\u53d1\u4e86", "" + v.getId());
		// A driver is selected only when it is unlocked. A tap on a locked row does nothing and
		// offers no purchase.
		for (int i = 0; i < 4; i++) {
			if (select == owner.garageView.racerItems[i].iconView
					.getId()) {
				if (GameState.getDrivers()[i]
						.isUnlocked()) {
					owner.selectDriver(i);
					return;
				}
			}
		}
	}
}
