/*
 * Registered by setCancelCallback; relays the dialog's platform cancel event to cancelCallback
 * when it is non-null, using this.dialog because the parameter shadows the field.
 */
package com.garriro.race2.dialog;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {

	final FeeAlertDialog dialog;
	
	CancelDialogListener(FeeAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (this.dialog.cancelCallback != null) {
			this.dialog.cancelCallback.onCancelled(this.dialog);
		}
	}
}
