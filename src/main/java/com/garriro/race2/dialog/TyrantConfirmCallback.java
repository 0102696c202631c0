package com.garriro.race2.dialog;

/**
 * Starts the tyrant gift purchase after the fee dialog is confirmed.
 */
class TyrantConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	TyrantConfirmCallback(GiftDialog paramGiftDialog)
	{
		this.owner = paramGiftDialog;
	}

	public void onConfirmed(FeeAlertDialog paramFeeAlertDialog)
	{
		paramFeeAlertDialog.dismiss();
		if ((paramFeeAlertDialog != null) && (paramFeeAlertDialog.isAlipayChecked()))
		{
			// The Alipay choice sends request id 147; otherwise 47 is sent.
			this.owner.showTyrantPurchase(147, paramFeeAlertDialog);
			return;
		}
		this.owner.showTyrantPurchase(47, paramFeeAlertDialog);
	}
}
