/*
 * Routes taps on a HintDialog by view id. The exit button dismisses the dialog, the buy button
 * calls the registered listener's onBuy only when one is set, and any other id does nothing.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.xdsw.threeDs7sc.R;

class HintButtonListener implements View.OnClickListener {

	final HintDialog dialog;

	HintButtonListener(HintDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_exit:
				dialog.dismiss();
				break;
			case R.id.btn_buy:
				if (dialog.listener != null) {
					dialog.listener.onBuy();
				}
				break;
			default:
				break;
		}
	}
}
