/*
 * Receives the result of the paid car request sent by confirmBuy. Status 2 runs buyCarWithGold.
 * Status 3 reopens the fee dialog if the activity is ready and a dialog was given. Every status is
 * then passed to the dealer's callback.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class PaymentCallback implements ResultListener {
	final CarDealer owner;
	private final FeeAlertDialog dialog;

	PaymentCallback(CarDealer owner, FeeAlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onResult(int status) {
		if (2 == status) {
			owner.buyCarWithGold();
		} else if (status == 3 && ActivityInit.isReady(owner.context) && dialog != null) {
			dialog.show();
		}
		if (owner.callback != null) {
			owner.callback.onResult(status);
		}
	}
}
