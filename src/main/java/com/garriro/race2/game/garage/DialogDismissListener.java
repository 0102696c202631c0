package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.OnConfirmClickListener;
import com.garriro.race2.dialog.ConfirmDialog;

class DialogDismissListener implements OnConfirmClickListener {
	
	final ChestFragment owner;

	DialogDismissListener(ChestFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onConfirmClick(ConfirmDialog dialogInterface) {
		// The dialog is closed first, then the chest opens as if it had been tapped.
		dialogInterface.dismiss();
		owner.onChestClicked();
	}
}
