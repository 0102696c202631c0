/*
 * Reacts to the random gold request. Only result 2 shows the success message. Every other value
 * ends the chain without calling the owner's callback.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

class RandomGoldResultListener implements ResultListener {
	final RandomGoldCallback owner;

	RandomGoldResultListener(RandomGoldCallback randomGoldCallback) {
		owner = randomGoldCallback;
	}

	@Override
	public void onResult(int result) {
		if(result == 2){
			//充值成功
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.owner.context);
			dialogs.setCallback(new RandomGoldDoneListener(this));
			dialogs.showDiamondBuySuccess();
		}
	}}
