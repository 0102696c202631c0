/*
 * Closes the confirmed fee dialog and starts a month card payment in MonthCardDialog with id 149
 * when Alipay is checked and 49 otherwise, passing the dialog along so a failed payment can reopen
 * it.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.config.DialogType;

class MonthCardConfirmCallback implements ConfirmCallback {

	final MonthCardDialog owner;

	MonthCardConfirmCallback(MonthCardDialog dlg) {
		owner = dlg;
	}
	@Override
	public void onConfirmed(FeeAlertDialog feeAlertDialog) {
		// Close confirmation
		feeAlertDialog.dismiss();
		
		// Handle payment flow
		if (feeAlertDialog != null && feeAlertDialog.isAlipayChecked()) {
			owner.startPayment(DialogType.BUY_MONTH_CARD, 149, feeAlertDialog);
		} else {
			owner.startPayment(DialogType.BUY_MONTH_CARD, 49, feeAlertDialog);
		}
	}
}
