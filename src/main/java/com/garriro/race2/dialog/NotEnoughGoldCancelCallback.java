/*
 * The owner's callback is read when the cancel fires, not when this is built, and a null callback
 * means no report. The dialog is not dismissed here.
 */
package com.garriro.race2.dialog;

/**
 * Cancel of the not-enough-coins prompt: the owner's callback gets 3.
 */
class NotEnoughGoldCancelCallback implements CancelCallback {
	final ShopPurchaseDialogs owner;

	NotEnoughGoldCancelCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onCancelled(FeeAlertDialog dialog) {
		if(owner.callback != null) owner.callback.onResult(3);
	}
}
