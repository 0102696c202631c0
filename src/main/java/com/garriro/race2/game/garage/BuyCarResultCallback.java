/*
 * On code 2 it unlocks the click listener's car and saves all state. Then the dealer's callback,
 * if not null, receives the same code whether the payment succeeded or not.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ResultListener;

/**
 * Result of a gift-car purchase: once paid (2) the offered car is unlocked and saved. Every result
 * goes on to the dealer's listener.
 */
class BuyCarResultCallback implements ResultListener {
	final BuyCarClickListener owner;
	private final CarInfo offer;

	BuyCarResultCallback(BuyCarClickListener owner, CarInfo offer) {
		this.owner = owner;
		this.offer = offer;
	}

	@Override
	public void onResult(int status) {
		if (status == 2) {
			owner.car.setUnlocked(true);
			GameState.saveAll();
		}
		// Forwarding after the save lets the dealer's listener see the car already unlocked and
		// stored.
		if (owner.owner.callback != null) {
			owner.owner.callback.onResult(status);
		}
	}
}
