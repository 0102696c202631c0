/*
 * Confirm handler for the not-enough-gold dialog: it requests the coin pack again through
 * buyWithDelay.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.config.Car;
import com.garriro.race2.model.CarInfo;

class BuyCarRetryCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;
	private final Car car;
	private final CarInfo carInfo;

	BuyCarRetryCallback(ShopPurchaseDialogs shopPurchaseDialogs, Car car,
			CarInfo carInfo) {
		owner = shopPurchaseDialogs;
		this.car = car;
		this.carInfo = carInfo;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		// The request type is the car level plus 70, and buyWithDelay adds 100 if Alipay was
		// ticked, so level 3 with Alipay gives 173.
		owner.buyWithDelay(dialog.isAlipayChecked(),
				car.getLevel()+70, carInfo);
	}}
