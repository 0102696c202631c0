/*
 * Close handler for the not-enough-gold dialog in buyCarOrPrompt: it dismisses the dialog and then
 * reports result 3 to the owner's callback.
 */
package com.garriro.race2.dialog;

class BuyCarCloseCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	BuyCarCloseCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		if(owner.callback != null) owner.callback.onResult(3);
	}}
