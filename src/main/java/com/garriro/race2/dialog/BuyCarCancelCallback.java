/*
 * Cancel handler for the buy-car confirmation: it reports result 3 to the owner's callback and
 * does not dismiss the dialog itself.
 */
package com.garriro.race2.dialog;

class BuyCarCancelCallback implements CancelCallback {
	final ShopPurchaseDialogs owner;

	BuyCarCancelCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onCancelled(FeeAlertDialog dialog) {
		if(owner.callback != null) owner.callback.onResult(3);
	}}
