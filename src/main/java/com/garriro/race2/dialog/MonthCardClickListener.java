/*
 * Handles the month card button in GiftDialog, ignoring rapid repeat taps and taps while the card
 * state is not ready. After logging and dismissing, it opens a fee dialog wired to
 * monthBuyListener, or calls showMonthPurchase directly.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ClickGuard;

/**
 * Click listener for month card button
 */
class MonthCardClickListener implements View.OnClickListener {
	
	final GiftDialog shop;

	MonthCardClickListener(GiftDialog dlg) {
		this.shop = dlg;
	}
	
	@Override
	public void onClick(View v) {
		if( ClickGuard.isFastClick() ) {
			return;
		}
		
		if( !shop.cardState.isReady() ) {
			return;
		}
		
		// Track button click
		shop.tracker.track("race3d_button");
		shop.dismiss();
		
		if( ActivityInit.shouldShowFeeDialog(shop.context) ) {
			ShopPurchaseDialogs dlg = new ShopPurchaseDialogs(shop.context);
			dlg.showPurchaseDialog(DialogType.BUY_MONTH_CARD, 0, false)
				.setConfirmCallback(shop.monthBuyListener);
		} else {
			// Id 49 is the same one MonthCardDialog.buyMonthCard uses when no fee dialog is shown.
			shop.showMonthPurchase(49, null);
		}
	}
}
