/*
 * Passes a purchase result status unchanged to the dealer's current callback, doing nothing when
 * none is set.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

class ForwardingCallback implements ResultListener {
	final CarDealer owner;

	ForwardingCallback(CarDealer carDealer) {
		owner = carDealer;
	}

	@Override
	public void onResult(int status) {
		if (owner.callback != null) owner.callback.onResult(status);
	}
}
