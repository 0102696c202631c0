/*
 * Closes the offer, then sends the request from a new ShopPurchaseDialogs. Its callback is set
 * right after sendRequest: the owner wrapped in a RandomDriverCallback, inside a
 * RandomDriverDoneListener.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;

/**
 * Confirm of the shop's driver offer: sends request 95 for the offered driver.
 */
class OnceDriverCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;

	OnceDriverCallback(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
		dialogs.sendRequest(95, GameState.getGameConfig().getRandomDriverInfo().getRandomDriverId());
		dialogs.setCallback(new RandomDriverDoneListener(new RandomDriverCallback(owner)));
	}
}
