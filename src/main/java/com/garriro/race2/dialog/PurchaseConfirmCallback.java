package com.garriro.race2.dialog;

/**
 * Default confirm of a purchase prompt: closes it. Callers put their own callback in its place.
 */
class PurchaseConfirmCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	PurchaseConfirmCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
	}
}
