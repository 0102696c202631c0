/*
 * Handles confirmation for the week card: dismisses the fee dialog and requests purchase 148 when
 * isAlipayChecked is true, otherwise 48.
 */
package com.garriro.race2.dialog;

class WeekConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	WeekConfirmCallback(GiftDialog owner)
	{
		this.owner = owner;
	}

	public void onConfirmed(FeeAlertDialog dialog)
	{
		dialog.dismiss();
		if ((dialog != null) && (dialog.isAlipayChecked()))
		{
			this.owner.showWeekPurchase(148, dialog);
			return;
		}
		this.owner.showWeekPurchase(48, dialog);
	}
}
