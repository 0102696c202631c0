/*
 * Confirm action of the plain not-enough-gold dialog: it only dismisses the dialog, and
 * buyCarOrPrompt replaces it.
 */
package com.garriro.race2.dialog;

class NotEnoughGoldCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	NotEnoughGoldCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
	}}
