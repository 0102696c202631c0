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
		final PlayerRecord rec_req_buy_sub = GameState.getGameConfig().getSpecialCharge();
		if(rec_req_buy_sub.getRequiredId() > 0){
			final ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
			dialogs.sendRequest(36, GameState.getGameConfig().getSpecialCharge().getRequiredId());
			final FeeAlertDialog fdialog = dialog;//用于在失败的时候显示
			dialogs.setCallback(new Buy01ResultListener(this, rec_req_buy_sub, fdialog));
		}
	}}
