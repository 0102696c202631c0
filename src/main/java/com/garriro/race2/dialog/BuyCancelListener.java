/*
 * Confirm callback that PropBuyHelper's prompt uses for close or cancel. The dialog is dismissed
 * before the result goes out, and a null resultListener is skipped.
 */
package com.garriro.race2.dialog;

/**
 * Close or cancel of the props purchase prompt: closes it and reports 3 to the helper's listener.
 */
class BuyCancelListener implements ConfirmCallback {
	final PropBuyHelper owner;

	BuyCancelListener(PropBuyHelper propBuyHelper) {
		owner = propBuyHelper;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		if (owner.resultListener != null)
			owner.resultListener.onResult(3);
	}
}
