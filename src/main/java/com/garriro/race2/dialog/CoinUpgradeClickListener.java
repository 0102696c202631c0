/*
 * Handles taps on the full-level button. It discounts the driver's full upgrade price by month
 * card and runs the dialog's coin check. Only when coins cover the price does it open a purchase
 * dialog, whose confirm goes to coinConfirmListener.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;

/** 点击永久满级按钮时回调函数 **/
class CoinUpgradeClickListener implements View.OnClickListener {
	final DriverUpgradeDialog owner;

	CoinUpgradeClickListener(DriverUpgradeDialog dialog) {
		owner = dialog;
	}
	@Override
	public void onClick(View v) {
		if (!ClickGuard.isFastClick()) {
			owner.fullLevelTapped = true;
			final int fullLevelPrice = GameState.applyDiscount(owner.driver.getFullUpgradePrice(), 
					GameState.getMonthCardStore().getCardType());
			// When coins are short, tryUpgrade has already started the shortfall flow and nothing
			// more happens here. On this path no coins are spent until the purchase dialog is
			// confirmed.
			if (owner.tryUpgrade(fullLevelPrice)) {
				ShopPurchaseDialogs p = new ShopPurchaseDialogs(owner.getContext());
				 p.showPurchaseDialog(DialogType.UPGRADE_DRIVER_HAS_COIN, fullLevelPrice, true).
				 setConfirmCallback(owner.coinConfirmListener);
			}
		}
	}
}
