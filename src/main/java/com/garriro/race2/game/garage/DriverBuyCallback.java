/*
 * Result of a driver payment started from GarageFragment. Completing the purchase is left to the
 * fragment, and the fee dialog given at construction is used only for code 3.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.ActivityInit;

class DriverBuyCallback implements ResultListener {
	
	final GarageFragment owner;

	private final FeeAlertDialog dialog;

	DriverBuyCallback(GarageFragment owner,
			FeeAlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onResult(int resultCode) {
		// Code 2 completes the purchase. Code 3 reshows the fee dialog only when that is allowed
		// and a dialog was given. Other codes do nothing.
		if (2 == resultCode) {
			owner.confirmPurchase();
		} else if (resultCode == 3 && ActivityInit.isReady(owner.getActivity())
				&& dialog != null) {
			dialog.show();
		}
	}
}
