/*
 * Reads ConfirmDialog.confirmListener at click time, so a listener set after construction still
 * takes effect.
 */
package com.garriro.race2.dialog;

import android.view.View;

/**
 * The confirm button of a ConfirmDialog: calls its confirm listener, or only closes the dialog
 * when it has none.
 */
class ConfirmButtonListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	ConfirmButtonListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.confirmListener != null) {
			dialog.confirmListener.onConfirmClick(dialog);
		} else {
			dialog.dismiss();
		}
	}
}
