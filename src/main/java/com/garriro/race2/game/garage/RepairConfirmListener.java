/*
 * Confirm handler for the repair price prompt from confirmRepair. It dismisses the dialog, then
 * runs repairCar, which either pays or opens a coin purchase.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.OnConfirmClickListener;
import com.garriro.race2.dialog.ConfirmDialog;

class RepairConfirmListener implements OnConfirmClickListener {
	final CarDealer owner;

	RepairConfirmListener(CarDealer owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmClick(final ConfirmDialog confirmDialog) {
		confirmDialog.dismiss();
		owner.repairCar();
	}
}
