/*
 * Confirm handler for the coin fee dialog: it closes the dialog, then passes the owner's
 * pendingPack, isAlipayChecked and the dialog itself to confirmCoinPurchase.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ConfirmCallback;

class ShopConfirmListener implements ConfirmCallback  {
	
	final ChestFragment owner;
	ShopConfirmListener(ChestFragment owner) {
		this.owner = owner;
	}
	
	// Coin
	@Override
	public void onConfirmed(FeeAlertDialog dialog) {

		// 点击确认按钮执行
		dialog.dismiss();
		
		owner.confirmCoinPurchase(owner.pendingPack, dialog.isAlipayChecked(), dialog);
	}
}
