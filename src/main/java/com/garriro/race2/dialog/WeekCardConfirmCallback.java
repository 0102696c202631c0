/*
 * Closes the confirmed fee dialog and starts a week card payment in MonthCardDialog with id 148
 * when Alipay is checked and 48 otherwise, passing the dialog along so a failed payment can reopen
 * it.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.config.DialogType;

class WeekCardConfirmCallback implements ConfirmCallback {
	final MonthCardDialog owner;

	WeekCardConfirmCallback(MonthCardDialog dlg) {
		owner = dlg;
	}
	@Override
	public void onConfirmed(FeeAlertDialog feeAlertDialog) {
		// Close confirmation
		feeAlertDialog.dismiss();
		
		// Handle payment flow
		if (feeAlertDialog != null && feeAlertDialog.isAlipayChecked()) {
			owner.startPayment(DialogType.BUY_WEEK_CARD, 148, feeAlertDialog);
		} else {
			owner.startPayment(DialogType.BUY_WEEK_CARD, 48, feeAlertDialog);
		}
	}
}
