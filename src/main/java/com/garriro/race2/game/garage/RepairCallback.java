/*
 * Status 2 calls repairCar on the dealer again instead of being passed on. Any other status
 * reaches owner.callback, but only when one is set.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

/**
 * Result of the coin purchase offered when the repair costs more coins than the player has. Once
 * paid (2) the repair is tried again; every result goes on to the dealer's listener.
 */
class RepairCallback implements ResultListener {
	final CarDealer owner;

	RepairCallback(CarDealer owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status) {
		if (status == 2) {
			owner.repairCar();
		} else if (owner.callback != null) {
			owner.callback.onResult(status);
		}
	}
}
