/*
 * Close handler for the buy-car confirmation in buyCarOrPrompt: it dismisses the dialog and
 * reports result 3 to the owner's callback.
 */
package com.garriro.race2.dialog;

class BuyCarOkCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	BuyCarOkCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		if(owner.callback != null) owner.callback.onResult(3);
	}
}
