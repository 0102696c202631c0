/*
 * Forwards every click on an end-of-race dialog button to the dialog's exit listener, and does
 * nothing while that listener is null.
 */
package com.garriro.race2.dialog;

import android.view.View;

/**
 * Buttons of the end-of-race dialog (go back, restart, next road, maintain). The race activity's
 * exit listener tells them apart by view id, as it does for the back key.
 */
class ButtonClickListener implements View.OnClickListener {
	final EndGameDialog dialog;

	ButtonClickListener(EndGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.exitClickListener != null) {
			dialog.exitClickListener.onClick(v);
		}
	}
}
