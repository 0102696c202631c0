/*
 * Last link of the random gold chain: once the success message reports back, with any value, it
 * sends result 2 to the ShopPurchaseDialogs that owns RandomGoldCallback.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

class RandomGoldDoneListener implements ResultListener {
	final RandomGoldResultListener owner;

	RandomGoldDoneListener(RandomGoldResultListener randomGoldResultListener) {
		owner = randomGoldResultListener;
	}

	@Override
	public void onResult(int result) {
		if(owner.owner.owner.callback != null) owner.owner.owner.callback.onResult(2);
	}}
