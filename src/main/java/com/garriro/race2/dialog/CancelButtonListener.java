package com.garriro.race2.dialog;

import android.view.View;

/**
 * The cancel button of a ConfirmDialog: closes the dialog, then calls its cancel listener.
 */
class CancelButtonListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	CancelButtonListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.cancelListener != null) {
			dialog.cancelListener.onCancelClick(dialog);
		}
	}
}
