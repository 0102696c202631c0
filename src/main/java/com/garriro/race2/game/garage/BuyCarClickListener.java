/*
 * Handles the confirm click on the gift-car purchase prompt built by CarDealer.showBuyCarDialog.
 * It closes the prompt, then sends a paid request for the offer's price, with a
 * BuyCarResultCallback to receive the outcome.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.config.Car;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;

class BuyCarClickListener implements View.OnClickListener {
	final CarDealer owner;
	private final ConfirmDialog dialog;
	private final int slot;
	private final CarInfo offer;
	/**
	 * The gift car being offered, unlocked once the purchase is paid.
	 */
	final Car car;

	BuyCarClickListener(CarDealer dealer,
	                    ConfirmDialog confirmDialog, int requestSlot, CarInfo giftOffer, Car car) {
		owner = dealer;
		dialog = confirmDialog;
		slot = requestSlot;
		offer = giftOffer;
		this.car = car;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ShopPurchaseDialogs sp = new ShopPurchaseDialogs(owner.context);
		sp.setCallback(new BuyCarResultCallback(this, offer));
		// A ticked check box shifts the request slot by 100, so slot 90 is sent as 190; otherwise
		// the slot goes out unchanged.
		if (dialog.isChecked()) {
			sp.sendRequest(100 + slot, offer.getPrice());
		} else {
			sp.sendRequest(slot, offer.getPrice());
		}
	}
}
