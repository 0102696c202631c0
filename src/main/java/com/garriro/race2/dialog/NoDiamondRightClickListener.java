/*
 * Same steps as the left button: dismiss first, then report 3 if a result listener is set.
 */
package com.garriro.race2.dialog;

import android.view.View;

/**
 * Right button of the no-diamond dialog: closes it and reports 3 (nothing bought).
 */
class NoDiamondRightClickListener implements View.OnClickListener {
	final NoDiamondDialog dialog;

	NoDiamondRightClickListener(NoDiamondDialog dialog) {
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
