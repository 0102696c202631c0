/*
 * Handles taps on the first buy button of MonthCardDialog. It drops rapid repeat taps, logs the
 * click, closes the dialog, then starts the week card purchase.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class BuyWeekClickListener implements View.OnClickListener {
	final MonthCardDialog owner;

	BuyWeekClickListener(MonthCardDialog dlg) {
		owner = dlg;
	}
	
	@Override
	public void onClick(View v) {
		if( ClickGuard.isFastClick() ) {
			return;
		}
		
		// Track click and initiate purchase
		owner.clickLogger.track("race3d_button");
		owner.dismiss();
		owner.buyWeekCard();
	}
}
