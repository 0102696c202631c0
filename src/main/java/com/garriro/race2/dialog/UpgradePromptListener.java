/*
 * Completes a driver upgrade once the coin pack bought for it is done. The DriverUpgradeDialog's
 * fullLevelTapped flag chooses the path, and the cost is reported through the dialog's
 * upgradeListener.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ResultListener;

/**
 * The coin pack bought for a driver upgrade has its message closed: the pack's coins are credited,
 * the upgrade that was asked for (one level, or full level after the full-level button) is made and
 * charged, and the dialog's listener gets the spent amount as a negative delta.
 */
class UpgradePromptListener implements ResultListener {
	final DriverUpgradeDialog owner;
	private final CarInfo carInfo;
	private final int price;

	UpgradePromptListener(DriverUpgradeDialog dialog, CarInfo carInfo, int price) {
		owner = dialog;
		this.carInfo = carInfo;
		this.price = price;
	}

	@Override
	public void onResult(int result) {
		// Whatever the result, the pack's amount is credited first, so the charge that follows
		// comes out of the topped-up balance.
		GameState.addCoins(carInfo.getAmount(), false);
		if (owner.fullLevelTapped) {
			// On the full-level path, price is deducted here and upgradeDriver runs on the
			// dialog's driverIndex before the display is refreshed.
			GameState.useCoins(price, false);
			GameState.getDriverStore().upgradeDriver(owner.driverIndex);
			owner.refreshDisplay();
		} else {
			owner.applyUpgrade();
		}
		// price is recorded as a gold driver-upgrade cost on both paths, and the listener then
		// gets its negative, e.g. -5000 for a 5000-coin upgrade.
		StatsManager.getInstance().recordCost(CostType.COST_GOLD_UP_CAR_DRIVER, price);
		if (owner.upgradeListener != null)
			owner.upgradeListener.onResult(-price);
	}
}
