/*
 * Cancel listener used by claimFirstCharge. When the first-charge reward dialog is cancelled, it
 * dismisses the dialog and reports result 2 to the owner's callback.
 */
package com.garriro.race2.dialog;

import android.content.DialogInterface;

class FirstChargeReturnCancelListener implements DialogInterface.OnCancelListener {
	final ShopPurchaseDialogs owner;

	FirstChargeReturnCancelListener(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		if(owner.callback != null) owner.callback.onResult(2);
	}
}
