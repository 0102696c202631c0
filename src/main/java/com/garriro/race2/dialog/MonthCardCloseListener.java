/*
 * Handles MonthCardDialog's close button using the dialog's clickLogger and saveCheckState. The
 * logging step runs before anything closes.
 */
package com.garriro.race2.dialog;

import android.view.View;

class MonthCardCloseListener implements View.OnClickListener {
	final MonthCardDialog owner;

	MonthCardCloseListener(MonthCardDialog dlg) {
		owner = dlg;
	}
	
	@Override
	public void onClick(View v) {
		// Track close button click
		owner.clickLogger.track("race3d_button");
		// The checkbox state is still saved after the dialog closes.
		owner.dismiss();
		
		// Save checkbox state
		owner.saveCheckState();
	}
}
