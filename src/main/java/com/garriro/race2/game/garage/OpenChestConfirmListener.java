/*
 * Handles the confirm button of a dialog that offers to open a chest. It goes straight to
 * onChestClicked and, unlike the tap listener, neither checks nor clears canOpen.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.OnConfirmClickListener;
import com.garriro.race2.dialog.ConfirmDialog;

class OpenChestConfirmListener implements OnConfirmClickListener {
	
	final ChestFragment owner;

	OpenChestConfirmListener(ChestFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onConfirmClick(ConfirmDialog dialogInterface) {
		// The dialog is closed first, then the chest opens as if it had been tapped.
		dialogInterface.dismiss();
		owner.onChestClicked();
	}
}
