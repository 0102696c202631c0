/*
 * Handles confirmation for the newcomer gift: dismisses the fee dialog and requests purchase 146
 * when isAlipayChecked is true, otherwise 46.
 */
package com.garriro.race2.dialog;

class NewmanConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	NewmanConfirmCallback(GiftDialog owner)
	{
		this.owner = owner;
	}

	public void onConfirmed(FeeAlertDialog dialog)
	{
		dialog.dismiss();
		if ((dialog != null) && (dialog.isAlipayChecked()))
		{
			this.owner.showNewmanPurchase(146, dialog);
			return;
		}
		this.owner.showNewmanPurchase(46, dialog);
	}
}
