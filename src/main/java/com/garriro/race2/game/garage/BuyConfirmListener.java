/*
 * Confirm handler for the fee dialog that GarageFragment.tryBuyDriver opens when coins fall short;
 * it closes the dialog and passes isAlipayChecked and the owner's pendingPack to
 * confirmDriverPurchase.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ConfirmCallback;

/**
* 点击购买车手按钮
*/
class BuyConfirmListener implements ConfirmCallback {
	
	final GarageFragment owner;

	BuyConfirmListener(GarageFragment owner) {
		this.owner = owner;
	}
		
	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		owner.confirmDriverPurchase(dialog.isAlipayChecked(), owner.pendingPack,
				dialog);
	}
}
