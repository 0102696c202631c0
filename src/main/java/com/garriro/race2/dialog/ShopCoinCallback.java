/*
 * Confirm handler for coin-pack dialogs.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.CarInfo;

class ShopCoinCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;
	private final FeeAlertDialog dialog;
	private final int type;
	private final CarInfo carInfo;

	ShopCoinCallback(ShopPurchaseDialogs shopPurchaseDialogs,
			FeeAlertDialog buyAlert, int type, CarInfo carInfo) {
		owner = shopPurchaseDialogs;
		dialog = buyAlert;
		this.type = type;
		this.carInfo = carInfo;
	}

	@Override
	public void onConfirmed(FeeAlertDialog clicked) {
		/* 支付对话框隐藏。 */
		dialog.dismiss();
		/* 发送支付请求。 */
		if(dialog.isAlipayChecked()){
			owner.sendRequest(type+100,carInfo.getPrice());
		}else{
			owner.sendRequest(type,carInfo.getPrice());
		}
	}
}
