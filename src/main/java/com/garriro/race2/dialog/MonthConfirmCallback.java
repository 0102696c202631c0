/*
 * Handles confirmation for the month card: dismisses the fee dialog and requests purchase 149 when
 * isAlipayChecked is true, otherwise 49.
 */
package com.garriro.race2.dialog;

class MonthConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	MonthConfirmCallback(GiftDialog owner)
	{
		this.owner = owner;
	}

	public void onConfirmed(FeeAlertDialog dialog)
	{
		dialog.dismiss();
		if ((dialog != null) && (dialog.isAlipayChecked()))
		{
			this.owner.showMonthPurchase(149, dialog);
			return;
		}
		this.owner.showMonthPurchase(49, dialog);
	}
}
