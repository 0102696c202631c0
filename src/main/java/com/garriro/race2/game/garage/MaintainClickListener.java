/*
 * Confirm handler for the maintain prompt. It closes that dialog first, then opens the dealer's
 * repair confirmation, so the two prompts do not stack.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.dialog.ConfirmDialog;

class MaintainClickListener implements View.OnClickListener {
	final CarDealer owner;
	private final ConfirmDialog dialog;

	MaintainClickListener(CarDealer owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		owner.confirmRepair();
	}
}
