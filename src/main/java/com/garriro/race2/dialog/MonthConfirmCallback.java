package com.garriro.race2.dialog;

/**
 * Starts the month purchase after the fee dialog is confirmed.
 */
class MonthConfirmCallback implements ConfirmCallback
{
	final GiftDialog owner;

	MonthConfirmCallback(GiftDialog paramGiftDialog)
	{
		this.owner = paramGiftDialog;
	}

	public void onConfirmed(FeeAlertDialog paramFeeAlertDialog)
	{
		paramFeeAlertDialog.dismiss();
		if ((paramFeeAlertDialog != null) && (paramFeeAlertDialog.isAlipayChecked()))
		{
			// The Alipay choice sends request id 149; otherwise 49 is sent.
			this.owner.showMonthPurchase(149, paramFeeAlertDialog);
			return;
		}
		this.owner.showMonthPurchase(49, paramFeeAlertDialog);
	}
}
