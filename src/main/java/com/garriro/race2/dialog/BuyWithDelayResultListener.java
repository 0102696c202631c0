/*
 * Bound to one CarInfo, whose amount is the number of coins credited on success. On success the
 * message comes from a fresh ShopPurchaseDialogs that takes over the owner's callback, so that
 * callback hears from the success dialog, not from here.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ResultListener;

/**
 * Result of a coin pack bought through buyWithDelay. Paid (2): the pack's coins are credited, the
 * success message shows and the owner's callback then gets 2. Otherwise the callback gets the
 * result as it came.
 */
class BuyWithDelayResultListener implements ResultListener {
	final ShopPurchaseDialogs owner;
	private final CarInfo carInfo;

	BuyWithDelayResultListener(ShopPurchaseDialogs shopPurchaseDialogs, CarInfo carInfo) {
		owner = shopPurchaseDialogs;
		this.carInfo = carInfo;
	}

	@Override
	public void onResult(int result) {
		if(result == 2){
			GameState.addCoins(carInfo.getAmount(), false);
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
			dialogs.setCallback(owner.callback);
			dialogs.showDiamondBuySuccess();
		}else{
			// With a null callback, results other than 2 are dropped.
			if(owner.callback != null) owner.callback.onResult(result);
		}
	}
}
