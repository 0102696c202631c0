/*
 * Handles the single-level upgrade button. It discounts the driver's upgrade price by month card.
 * When tryUpgrade finds enough coins, it records the cost, applies the upgrade and reports the
 * negative price; otherwise tryUpgrade has already begun the shortfall flow.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;

/** 点击升级按钮时回调函数 **/
class UpgradeClickListener implements View.OnClickListener {
	final DriverUpgradeDialog owner;

	UpgradeClickListener(DriverUpgradeDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (!ClickGuard.isFastClick()) {
			owner.fullLevelTapped = false;
			final int price = GameState.applyDiscount(owner.driver.getUpgradePrice(), 
					GameState.getMonthCardStore().getCardType());
			// The cost is recorded before applyUpgrade, which deducts coins with the same
			// discounted price. If applyDiscount turns 1000 into 800, then 800 is recorded and
			// charged and -800 is reported.
			if (owner.tryUpgrade(price)) {
			   	StatsManager.getInstance().recordCost(CostType.COST_GOLD_UP_CAR_DRIVER, price);
				owner.applyUpgrade();
				if (owner.upgradeListener != null)
					owner.upgradeListener.onResult(-price);
			}
		}
	}
}
