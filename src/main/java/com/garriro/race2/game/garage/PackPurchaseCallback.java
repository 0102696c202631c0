/*
 * Result handler for a coin pack order: code 2 applies the held pack through applyCoinPurchase,
 * codes 1 and 3 show the pack dialog again for the same pack, and other codes do nothing.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.model.CarInfo;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.util.ResultListener;

class PackPurchaseCallback implements ResultListener {
	
	final ChestFragment owner;

	private final CarInfo carInfo;

	PackPurchaseCallback(ChestFragment owner, CarInfo carInfo) {
		this.owner = owner;
		this.carInfo = carInfo;
	}

	@Override
	public void onResult(int resultCode) {
		if (resultCode == 2) {
			owner.applyCoinPurchase(carInfo);
		} else if (resultCode == 3 || resultCode == 1) {
			new ShopPurchaseDialogs(owner.getActivity()).showPackDialog(carInfo);
		}
	}
}
