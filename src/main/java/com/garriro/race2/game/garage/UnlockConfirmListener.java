/*
 * Confirm handler for the has-coin dialog opened by buyCar. It closes the dialog, then unlocks the
 * current car by paying its discounted price in coins.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class UnlockConfirmListener implements ConfirmCallback {
	final CarDealer owner;

	UnlockConfirmListener(CarDealer owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		owner.unlockCar();
	}
}
