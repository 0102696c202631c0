/*
 * Confirm handler for the purchase offer shown by offerBuy01. It closes the dialog, and only when
 * the special charge record has a positive required id does it send request type 36 for that id
 * from a fresh ShopPurchaseDialogs, whose result goes to Buy01ResultListener.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.PlayerRecord;

class Buy01Callback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	Buy01Callback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		final PlayerRecord record = GameState.getGameConfig().getSpecialCharge();
		if(record.getRequiredId() > 0){
			final ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
			dialogs.sendRequest(36, GameState.getGameConfig().getSpecialCharge().getRequiredId());
			dialogs.setCallback(new Buy01ResultListener(this, record, dialog));//dialog用于在失败的时候显示
		}
	}}
