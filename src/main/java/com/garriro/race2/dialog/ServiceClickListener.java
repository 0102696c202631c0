/*
 * Opens customer service with the award hint dialog's context, leaving that dialog as it is.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.util.ActivityLauncher;
import com.garriro.race2.util.ClickGuard;

/**
 * Customer-service button of the award hint dialog; the dialog stays open.
 */
class ServiceClickListener implements View.OnClickListener {
	final AwardHitDialog dialog;

	ServiceClickListener(AwardHitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Taps that ClickGuard reports as fast return here, before anything is launched.
		if (ClickGuard.isFastClick()) {
			return;
		}
		ActivityLauncher.openCustomerService(dialog.context, null);
	}
}
