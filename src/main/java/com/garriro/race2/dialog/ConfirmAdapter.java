/*
 * Turns a cancel into a closeCallback call; setCloseCallback with sync registers it as the cancel
 * callback.
 */
package com.garriro.race2.dialog;

class ConfirmAdapter implements CancelCallback {

	final FeeAlertDialog  dialog;
	
	ConfirmAdapter(FeeAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancelled(FeeAlertDialog sender) {
		if (dialog.closeCallback != null) {
			dialog.closeCallback.onConfirmed(dialog);
		}
	}
}
