/*
 * Forwards a purchase request's payment result, unchanged, to the owning ShopPurchaseDialogs'
 * callback, which is looked up when the result arrives rather than when the listener is built.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ResultListener;

/**
 * Payment result of requestPurchase: passed on to the callback of the ShopPurchaseDialogs.
 */
class PurchaseRequestListener implements ResultListener {
	final ShopPurchaseDialogs owner;
	private final int requestType;
	private final CarInfo carInfo;
	private final boolean isAlipay;
	private final boolean steady;

	PurchaseRequestListener(ShopPurchaseDialogs shopPurchaseDialogs, int requestType,
			CarInfo carInfo, boolean isAlipay, boolean steady) {
		owner = shopPurchaseDialogs;
		this.requestType = requestType;
		this.carInfo = carInfo;
		this.isAlipay = isAlipay;
		this.steady = steady;
	}

	@Override
	public void onResult(int result) {
		// The callback is read at arrival time, so one set or replaced after the request went out
		// still receives the result; a null callback drops it.
		if(owner.callback != null) owner.callback.onResult(result);
	}
}
