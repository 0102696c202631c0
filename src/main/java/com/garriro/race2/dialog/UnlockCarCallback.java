/*
 * Confirm handler for the buy-car dialog. It spends the car's price in coins, marks the car
 * unlocked, saves, and shows a success message on a fresh instance. When that message reports
 * back, UnlockCarDoneListener tells the owner's callback.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.config.Car;
import com.garriro.race2.data.GameState;
import com.xdsw.threeDs7sc.R;

class UnlockCarCallback implements ConfirmCallback {
	final ShopPurchaseDialogs owner;
	private final Car car;

	UnlockCarCallback(ShopPurchaseDialogs shopPurchaseDialogs, Car car) {
		owner = shopPurchaseDialogs;
		this.car = car;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		// buyCarOrPrompt installs this handler only when the coin amount is at least the price, so
		// this deduction runs after that check.
		GameState.useCoins(car.getPrice(), false);
		car.setUnlocked(true);
		GameState.saveAll();
		String msg = owner.context.getString(R.string.car_unlock_success, car.getName(owner.context));
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.context);
		dialogs.setCallback(new UnlockCarDoneListener(this));
		dialogs.showMessage(msg);
	}}
