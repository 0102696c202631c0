/*
 * Cancel-button handler for showMessage dialogs. It dismisses the dialog and reports result 2, the
 * same value the confirm button sends.
 */
package com.garriro.race2.dialog;

class FirstChargeCancelListener implements OnCancelClickListener {
	final ShopPurchaseDialogs owner;

	FirstChargeCancelListener(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onCancelClick(ConfirmDialog dialog) {
		dialog.dismiss();
		if(owner.callback != null) owner.callback.onResult(2);
	}
}
