/*
 * Confirm handler for the dialog shown when coins already cover the driver cost; it closes the
 * dialog and runs GarageFragment.completePurchase.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ConfirmCallback;

class GoldBuyListener implements ConfirmCallback {

	final GarageFragment owner;

	GoldBuyListener(GarageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		owner.completePurchase();
	}
}
