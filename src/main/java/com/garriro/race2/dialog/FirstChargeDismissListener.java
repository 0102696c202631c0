/*
 * Cancel listener used by claimFirstChargeWithListener. When the first-charge dialog is cancelled,
 * for example by the back key, it dismisses the dialog and reports result 2.
 */
package com.garriro.race2.dialog;

import android.content.DialogInterface;

class FirstChargeDismissListener implements DialogInterface.OnCancelListener {
	final ShopPurchaseDialogs owner;

	FirstChargeDismissListener(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		if(owner.callback != null) owner.callback.onResult(2);
	}
}
