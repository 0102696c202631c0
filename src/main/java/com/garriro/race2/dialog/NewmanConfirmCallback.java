package com.garriro.race2.dialog;

/**
 * Starts the newcomer gift purchase after the fee dialog is confirmed.
 */
class NewmanConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	NewmanConfirmCallback(GiftDialog paramGiftDialog)
	{
		this.owner = paramGiftDialog;
	}

	public void onConfirmed(FeeAlertDialog paramFeeAlertDialog)
	{
		paramFeeAlertDialog.dismiss();
		if ((paramFeeAlertDialog != null) && (paramFeeAlertDialog.isAlipayChecked()))
		{
			// The Alipay choice sends request id 146; otherwise 46 is sent.
			this.owner.showNewmanPurchase(146, paramFeeAlertDialog);
			return;
		}
		this.owner.showNewmanPurchase(46, paramFeeAlertDialog);
	}
}
