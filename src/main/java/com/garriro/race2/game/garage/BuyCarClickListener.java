package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.model.CarInfo;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;

class BuyCarClickListener implements View.OnClickListener {
	final CarDealer owner;
	private final ConfirmDialog dialog;
	private final int slot;
	private final CarInfo offer;

	BuyCarClickListener(CarDealer dealer,
	                    ConfirmDialog confirmDialog, int i, CarInfo dataProd3) {
		owner = dealer;
		dialog = confirmDialog;
		slot = i;
		offer = dataProd3;
	}

	@Override
	public void onClick(View v) {

		ShopPurchaseDialogs sp = new ShopPurchaseDialogs(owner.context);
		sp.setCallback(new BuyCarResultCallback(this, offer));
		if (dialog.isChecked()) {
			sp.sendRequest(100 + slot, offer.getAmount());
		} else {
			sp.sendRequest(slot, offer.getAmount());
		}
	}
}
