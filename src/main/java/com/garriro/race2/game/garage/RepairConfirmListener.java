package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.ConfirmClickListener2;
import com.garriro.race2.dialog.ConfirmDialog;

class RepairConfirmListener implements ConfirmClickListener2 {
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
