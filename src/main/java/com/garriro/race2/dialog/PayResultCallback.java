/*
 * Receives the payment result for one MonthCardDialog purchase. A result of 2 applies the card of
 * the stored type, and any other value reopens the stored fee dialog, but only when one was given
 * and ActivityInit reports the context ready.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

/**
 * Payment result callback
 */
class PayResultCallback implements ResultListener {
	final MonthCardDialog owner;
	private final DialogType buyType;
	private final FeeAlertDialog dialog;

	PayResultCallback(MonthCardDialog dlg, DialogType type, FeeAlertDialog alertDialog) {
		owner = dlg;
		buyType = type;
		dialog = alertDialog;
	}

	@Override
	public void onResult(int result) {
		if (result == 2) {
			// Payment successful
			owner.applyPurchase(buyType);
		} else {
			// Otherwise show the confirmation dialog again
			if (ActivityInit.isReady(owner.context) && dialog != null) {
				dialog.show();
			}
		}
	}
}
