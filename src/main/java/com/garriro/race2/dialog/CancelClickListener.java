/*
 * Default click handler for the cancel image: logs the "race3d_button" event when serviceLogger is
 * set, then dismisses the dialog.
 */
package com.garriro.race2.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final FeeAlertDialog dialog;
	
	CancelClickListener(FeeAlertDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		if (dialog.serviceLogger != null) {
			dialog.serviceLogger.track("race3d_button");
		}
		dialog.dismiss();	
	}

}
