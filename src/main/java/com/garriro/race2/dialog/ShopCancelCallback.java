/*
 * Confirm handler for the offer from offerShopCancel. When the charge tip record has a positive
 * required id, it sends request type 36 for that id, and ShopCancelResultListener takes the
 * result. Otherwise it only dismisses the dialog.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.PlayerRecord;

class ShopCancelCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	ShopCancelCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		final PlayerRecord record = GameState.getGameConfig().getChargeTip();
		if(record.getRequiredId() > 0){
			final ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
			dialogs.sendRequest(36, GameState.getGameConfig().getChargeTip().getRequiredId());
			dialogs.setCallback(new ShopCancelResultListener(this, record));
		}
	}}
