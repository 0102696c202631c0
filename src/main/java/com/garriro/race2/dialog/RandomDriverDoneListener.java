/*
 * Handles the random driver payment: only result 2 opens a new ShopPurchaseDialogs, reaching
 * through the RandomDriverCallback to its own owner for the context and callback, and shows the
 * diamond success message; other results do nothing.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

/**
 * Result of the random driver purchase: paid (2) shows the success message, whose closing gives
 * the owner's callback 2.
 */
class RandomDriverDoneListener implements ResultListener {
	final RandomDriverCallback owner;

	RandomDriverDoneListener(RandomDriverCallback randomDriverCallback) {
		owner = randomDriverCallback;
	}

	@Override
	public void onResult(int result) {
		if(result == 2){
			//充值成功
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.owner.context);
			dialogs.setCallback(owner.owner.callback);
			dialogs.showDiamondBuySuccess();
		}
	}
}
