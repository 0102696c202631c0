/*
 * Buy handler for the gift-car hint dialog shown by showUnlockDialog. It always closes the hint.
 * Then, unless ClickGuard reports a fast repeat click, it opens the priced purchase prompt with
 * the stored car, offer and slot.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.model.CarInfo;
import com.garriro.race2.dialog.HintDialog;
import com.garriro.race2.dialog.HintDialogListener;
import com.garriro.race2.config.Car;
import com.garriro.race2.util.ClickGuard;

class PurchaseCallback implements HintDialogListener {
	final CarDealer owner;
	private final HintDialog dialog;
	private final Car car;
	private final CarInfo offer;
	private final int slot;

	PurchaseCallback(CarDealer dealer,
	                 HintDialog hintDialog, Car giftCar, CarInfo giftOffer, int requestSlot) {
		owner = dealer;
		dialog = hintDialog;
		car = giftCar;
		offer = giftOffer;
		slot = requestSlot;
	}

	@Override
	public void onBuy() {
		dialog.dismiss();
		if (ClickGuard.isFastClick()) {
			return;
		} else {
			owner.showBuyCarDialog(car, offer, slot);
		}
	}
}
