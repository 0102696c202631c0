/*
 * Handles confirmation for the tyrant gift: dismisses the fee dialog and requests purchase 147
 * when isAlipayChecked is true, otherwise 47.
 */
package com.garriro.race2.dialog;

class TyrantConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	TyrantConfirmCallback(GiftDialog owner)
	{
		this.owner = owner;
	}

	public void onConfirmed(FeeAlertDialog dialog)
	{
		dialog.dismiss();
		if ((dialog != null) && (dialog.isAlipayChecked()))
		{
			this.owner.showTyrantPurchase(147, dialog);
			return;
		}
		this.owner.showTyrantPurchase(47, dialog);
	}
}
