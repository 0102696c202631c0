/*
 * Last link of the charge tip chain: it passes up through the refresh, result and cancel callbacks
 * and reports result 2 to the ShopPurchaseDialogs that offered the deal.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

class ShopCancelDoneListener implements ResultListener {
	final ShopCancelRefreshListener owner;

	ShopCancelDoneListener(ShopCancelRefreshListener shopCancelRefreshListener) {
		owner = shopCancelRefreshListener;
	}

	@Override
	public void onResult(int result) {
		if(owner.owner.owner.owner.callback != null) owner.owner.owner.owner.callback.onResult(2);
	}}
