/*
 * Confirm-button listener that only dismisses the ConfirmDialog it was built with; ExchangeHandler
 * attaches it to the one-button reward dialog.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.dialog.ConfirmDialog;

class DialogDismissListener implements View.OnClickListener {

	final ExchangeHandler handler;
	
	private final ConfirmDialog dialog;

	DialogDismissListener(ExchangeHandler handler, ConfirmDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
