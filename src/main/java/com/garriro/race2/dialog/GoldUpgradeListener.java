/*
 * Completes a full-level upgrade after its purchase dialog is confirmed. It deducts pendingPrice
 * in coins, upgrades the driver in the driver store by driverIndex, records the cost, redraws the
 * dialog and reports the negative price.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.data.GameState;

/**
 * Confirms a cash-paid full-level upgrade. pendingPrice holds the discounted full price set by
 * tryUpgrade.
 */
class GoldUpgradeListener implements ConfirmCallback {
	final DriverUpgradeDialog owner;

	GoldUpgradeListener(DriverUpgradeDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onConfirmed(final FeeAlertDialog feeDialog) {
		feeDialog.dismiss();
		// pendingPrice is read at confirm time, so it holds whatever the most recent tryUpgrade
		// stored.
		GameState.useCoins(owner.pendingPrice, false);
		GameState.getDriverStore().upgradeDriver(owner.driverIndex);
		StatsManager.getInstance().recordCost(CostType.COST_GOLD_UP_CAR_DRIVER, owner.pendingPrice);
		owner.refreshDisplay(); 
		if (owner.upgradeListener != null)
			owner.upgradeListener.onResult(-owner.pendingPrice);
	}
}
