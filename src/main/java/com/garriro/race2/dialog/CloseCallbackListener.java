/*
 * Installed on the close image by setCloseCallback; forwards clicks to the dialog's closeCallback,
 * ignoring them when it is null.
 */
package com.garriro.race2.dialog;

import android.view.View;

class CloseCallbackListener implements View.OnClickListener {

	final FeeAlertDialog dialog;
	
	CloseCallbackListener(FeeAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.closeCallback != null) {
			dialog.closeCallback.onConfirmed(dialog);
		}
	}
}
