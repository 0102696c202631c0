/*
 * Reads AwardDialog.canClose on each tap, so the close button does nothing until the dialog sets
 * that flag.
 */
package com.garriro.race2.dialog;

import android.view.View;

/**
 * Close button of the daily award: closes it unless the award still waits on the button.
 */
class AwardCloseListener implements View.OnClickListener {
	final AwardDialog owner;

	AwardCloseListener(AwardDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.canClose) {
			owner.dismiss();
		}
	}
}
