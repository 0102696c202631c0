/*
 * Confirm button of a shop purchase dialog. It closes the dialog and asks the activity to buy the
 * CarInfo item it was built with.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ClickGuard;

class ShopConfirmClickListener implements View.OnClickListener {

    ShopConfirmClickListener(ShopActivity activity, ConfirmDialog dialog, CarInfo item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // When ClickGuard reports a fast click the tap is dropped and the dialog stays open.
        // Otherwise the dialog closes before confirmPurchase runs.
        if (!ClickGuard.isFastClick()) {
            this.dialog.dismiss();
            this.activity.confirmPurchase(this.item);
        }
    }
    private final ConfirmDialog dialog;
    private final CarInfo item;
    final ShopActivity activity;
}
