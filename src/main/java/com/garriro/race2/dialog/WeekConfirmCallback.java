package com.garriro.race2.dialog;

/**
 * Starts the week purchase after the fee dialog is confirmed.
 */
class WeekConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	WeekConfirmCallback(GiftDialog paramGiftDialog)
	{
		this.owner = paramGiftDialog;
	}

	public void onConfirmed(FeeAlertDialog paramFeeAlertDialog)
	{
		paramFeeAlertDialog.dismiss();
		if ((paramFeeAlertDialog != null) && (paramFeeAlertDialog.isAlipayChecked()))
		{
			// The Alipay choice sends request id 148; otherwise 48 is sent.
			this.owner.showWeekPurchase(148, paramFeeAlertDialog);
			return;
		}
		this.owner.showWeekPurchase(48, paramFeeAlertDialog);
	}
}
