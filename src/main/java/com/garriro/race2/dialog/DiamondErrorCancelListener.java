/*
 * Cancel handler of the payment error dialog: it reports result 4 to the owner's callback without
 * dismissing the dialog.
 */
package com.garriro.race2.dialog;

class DiamondErrorCancelListener implements OnCancelClickListener {
	final ShopPurchaseDialogs owner;

	DiamondErrorCancelListener(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onCancelClick(ConfirmDialog dialog) {
		if(owner.callback != null) owner.callback.onResult(4);
	}}
