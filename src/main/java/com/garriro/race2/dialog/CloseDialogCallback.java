/*
 * Default confirm action for dialogs built by ShopPurchaseDialogs: it only dismisses the dialog,
 * and callers usually replace it.
 */
package com.garriro.race2.dialog;

class CloseDialogCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	CloseDialogCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
	}
}
