/*
 * Confirm button of the not-enough-diamonds dialog. It closes the dialog and starts a payment for
 * the item through startPayment.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.dialog.NoDiamondDialog;
import com.garriro.race2.model.CarInfo;

class ShopPurchaseConfirmListener implements View.OnClickListener {

    ShopPurchaseConfirmListener(ShopActivity activity, NoDiamondDialog dialog, CarInfo item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The dialog is dismissed first, so it is already closed when the payment flow opens.
        this.activity.startPayment(this.item, 32, true);
    }
    private final NoDiamondDialog dialog;
    private final CarInfo item;
    final ShopActivity activity;
}
