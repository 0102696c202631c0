/*
 * Confirm of a diamond pack fee dialog. It remembers the pack index given at construction and
 * passes it to ChestFragment's confirmDiamondPurchase after dismissing.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ConfirmCallback;

class DiamondConfirmListener  implements ConfirmCallback{
	
	final ChestFragment owner;
	
	private final int index;

	DiamondConfirmListener(ChestFragment owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		// Always pays without diamonds and passes no dialog, whatever was chosen.
		owner.confirmDiamondPurchase(false, this.index, null);
	}
}
