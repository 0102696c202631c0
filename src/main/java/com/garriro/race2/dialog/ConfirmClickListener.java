/*
 * Installed on the confirm image by setConfirmCallback; forwards clicks to the dialog's
 * confirmCallback when one is set.
 */
package com.garriro.race2.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final FeeAlertDialog dialog;
	
	ConfirmClickListener(FeeAlertDialog dialog) {
		this.dialog  = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.confirmCallback != null) {
			dialog.confirmCallback.onConfirmed(dialog);
		}
	}
}
