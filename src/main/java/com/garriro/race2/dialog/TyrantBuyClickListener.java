/*
 * Handles the gift dialog's tyrant button. After the fast-click check it logs the click and closes
 * the gift dialog, and ActivityInit.shouldShowFeeDialog on that dialog's context decides whether a
 * fee confirmation comes first.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ClickGuard;

/**
 * Click listener for tyrant button
 */
class TyrantBuyClickListener implements View.OnClickListener {
	
	final GiftDialog shop;

	TyrantBuyClickListener(GiftDialog dlg) {
		this.shop = dlg;
	}
	
	@Override
	public void onClick(View v) {
		// A rapid second tap is dropped before anything is logged, so one press never opens two
		// purchase flows.
		if( ClickGuard.isFastClick() ) {
			return;
		}
		
		// Track button click
		shop.tracker.track("race3d_button");
		shop.dismiss();
		
		// This dialog is dismissed first, then either a confirmation dialog or the direct purchase
		// path is shown.
		if( ActivityInit.shouldShowFeeDialog(shop.context) ) {
			// With a fee confirmation required, a BUY_TUHAO purchase dialog is shown, and its
			// confirmation goes to the gift dialog's tyrantBuyListener.
			ShopPurchaseDialogs dlg = new ShopPurchaseDialogs(shop.context);
			dlg.showPurchaseDialog(DialogType.BUY_TUHAO, 0, false)
				.setConfirmCallback(shop.tyrantBuyListener);
		} else {
			// Otherwise the gift dialog starts the purchase directly with 47 and a null second
			// argument.
			shop.showTyrantPurchase(47, null);
		}
	}
}
