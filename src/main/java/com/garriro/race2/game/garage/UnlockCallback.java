/*
 * Result handler for the random driver pack offer: on code 2 it passes the config's random driver
 * list to unlockDrivers, saves all state and refreshes the garage through onVisibilityChanged.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ResultListener;

/**
 * 弹出一次性解锁多台赛车手
 */
class UnlockCallback implements ResultListener {

	final GarageFragment owner;

	UnlockCallback(GarageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int resultCode) {
		if (resultCode == 2) {
			if (owner.tracker != null)
				owner.tracker.track("race3d_click_ok");
			GameState.unlockDrivers(GameState
					.getGameConfig().getRandomDriverInfo().getDriverList());
			GameState.saveAll();
			owner.onVisibilityChanged(View.VISIBLE);
		}
	}
}
