/*
 * Last link of the offerBuy01 chain: whatever value the success message reports, it sends result 2
 * to the callback of the ShopPurchaseDialogs that owns Buy01Callback.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

class Buy01RefreshListener implements ResultListener {
	final Buy01ResultListener owner;

	Buy01RefreshListener(Buy01ResultListener buy01ResultListener) {
		owner = buy01ResultListener;
	}

	@Override
	public void onResult(int result) {
		if(owner.owner.owner.callback != null) owner.owner.owner.callback.onResult(2);
	}
}
