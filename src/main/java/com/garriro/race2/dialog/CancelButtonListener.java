/*
 * One object serves as both the cancel button's handler and the dialog's OnCancelListener. Both
 * routes end in onCancel, so the cancel listener is called once per event.
 */
package com.garriro.race2.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * The cancel button of a ConfirmDialog: closes the dialog, then calls its cancel listener. The
 * back key (the dialog's default OnCancelListener) calls it too.
 */
class CancelButtonListener implements View.OnClickListener, DialogInterface.OnCancelListener {

	final ConfirmDialog dialog;

	CancelButtonListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means the cancel listener always sees a closed dialog.
		dialog.dismiss();
		onCancel(dialog);
	}

	@Override
	public void onCancel(DialogInterface d) {
		if (dialog.cancelListener != null) {
			dialog.cancelListener.onCancelClick(dialog);
		}
	}
}
