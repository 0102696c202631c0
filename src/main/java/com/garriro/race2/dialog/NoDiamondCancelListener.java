/*
 * As an OnCancelListener, it runs when the dialog is cancelled, which already closes it, so it
 * only reports. A null resultListener skips the report.
 */
package com.garriro.race2.dialog;

import android.content.DialogInterface;

/**
 * Back key on the no-diamond dialog: reports 3 (nothing bought).
 */
class NoDiamondCancelListener implements DialogInterface.OnCancelListener {
	final NoDiamondDialog dialog;

	NoDiamondCancelListener(NoDiamondDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (dialog.resultListener != null) {
			dialog.resultListener.onResult(3);
		}
	}
}
