/*
 * Confirm of the car fee dialog. It dismisses the dialog and asks the CarDealer to buy its current
 * carOffer with the dialog's payment choice.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class BuyCarConfirmListener implements ConfirmCallback {
	final CarDealer owner;

	BuyCarConfirmListener(CarDealer owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();

		owner.confirmBuy(dialog.isAlipayChecked(), owner.carOffer, dialog);
	}
}
