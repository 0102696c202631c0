/*
 * Confirm handler for showBuyRandomDriver. It dismisses the offer and sends request type 95 with
 * the configured random driver id from a fresh ShopPurchaseDialogs, and RandomDriverDoneListener
 * receives the outcome.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;

class RandomDriverCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	RandomDriverCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
		dialogs.sendRequest(95, GameState.getGameConfig().getRandomDriverInfo().getRandomDriverId());
		dialogs.setCallback(new RandomDriverDoneListener(this));
	}}
