/*
 * Confirm handler for showBuyRandomGold. It dismisses the offer and sends request type 97 with the
 * configured random gold id from a fresh instance, and RandomGoldResultListener receives the
 * outcome.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;

class RandomGoldCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	RandomGoldCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
		dialogs.sendRequest(97, GameState.getGameConfig().getRandomGoldInfo().getRandomGoldId());
		dialogs.setCallback(new RandomGoldResultListener(this));
	}}
