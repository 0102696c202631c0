/*
 * Dismisses before reporting, so the result listener runs with the dialog already closed; a null
 * listener is skipped. It behaves exactly like the right button.
 */
package com.garriro.race2.dialog;

import android.view.View;

/**
 * Left button of the no-diamond dialog: closes it and reports 3 (nothing bought).
 */
class NoDiamondLeftClickListener implements View.OnClickListener {
	final NoDiamondDialog dialog;

	NoDiamondLeftClickListener(NoDiamondDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.resultListener != null) {
			dialog.resultListener.onResult(3);
		}
	}
}
