/*
 * Click listener that closes the redeem-code dialog it was built with; used for that dialog's
 * right button.
 */
package com.garriro.race2.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final RedeemCodeDialog dialog;
	DismissClickListener(RedeemCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
	
}
