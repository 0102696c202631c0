/*
 * Delivers a sendRequest payment result unchanged to the owning ShopPurchaseDialogs' callback; the
 * result code is neither mapped nor filtered.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

/**
 * Payment result of sendRequest: passed on to the callback set on the ShopPurchaseDialogs, which
 * callers may set after the request went out.
 */
class SendRequestListener implements ResultListener {
	final ShopPurchaseDialogs owner;
	private final int requestType;
	private final int itemId;

	SendRequestListener(ShopPurchaseDialogs shopPurchaseDialogs, int requestType, int itemId) {
		owner = shopPurchaseDialogs;
		this.requestType = requestType;
		this.itemId = itemId;
	}

	@Override
	public void onResult(int result) {
		// A callback that is still null when the result arrives means the result is dropped with
		// no other effect.
		if(owner.callback != null) owner.callback.onResult(result);
	}
}
