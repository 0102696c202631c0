/*
 * Confirm handler used by claimFirstChargeWithListener. It dismisses the reward dialog and reports
 * result 2 to the callback that method installed.
 */
package com.garriro.race2.dialog;

class FirstChargeReturnListener implements OnConfirmClickListener {
	final ShopPurchaseDialogs owner;

	FirstChargeReturnListener(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmClick(ConfirmDialog dialog) {
		dialog.dismiss();
		if(owner.callback != null) owner.callback.onResult(2);
	}
}
