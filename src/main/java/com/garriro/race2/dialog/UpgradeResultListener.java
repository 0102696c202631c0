/*
 * Receives the shop outcome of a shortfall upgrade started in onUpgradeRequested, keeping the
 * price, car and fee dialog from that call. Code 2 leads to showUpgradePrompt for the same car.
 * Code 3 reopens the fee dialog when there is one and the activity is ready. Any other code does
 * nothing.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

/**
 * Handles the shop result for a shortfall upgrade; price is passed through from
 * onUpgradeRequested.
 */
class UpgradeResultListener implements ResultListener {
	final DriverUpgradeDialog owner;
	private final int price;
	private final CarInfo carInfo;
	private final FeeAlertDialog feeDialog;

	UpgradeResultListener(DriverUpgradeDialog dialog, final int price,
			final CarInfo carInfo, final FeeAlertDialog feeDialog) {
		owner = dialog;
		this.price = price;
		this.carInfo = carInfo;
		this.feeDialog = feeDialog;
	}

	@Override
	public void onResult(final int code) {
		if (code == 2) {
			owner.showUpgradePrompt(price, carInfo);
		} else if (code == 3) {
			// feeDialog is null when tryUpgrade skipped the fee dialog, so there is nothing to
			// reopen. ActivityInit.isReady is checked before show().
			if (feeDialog != null && ActivityInit.isReady(owner.getContext())) {
				feeDialog.show();
			}
		}
	}
}
