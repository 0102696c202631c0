/*
 * Confirm handler of the payment error dialog: it dismisses the dialog, then reports result 4 to
 * the owner's callback.
 */
package com.garriro.race2.dialog;

class DiamondErrorOkListener implements OnConfirmClickListener {
	final ShopPurchaseDialogs owner;

	DiamondErrorOkListener(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmClick(ConfirmDialog dialog) {
		dialog.dismiss();
		if(owner.callback != null) owner.callback.onResult(4);
	}}
