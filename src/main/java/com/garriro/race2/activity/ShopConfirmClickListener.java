package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ClickGuard;

class ShopConfirmClickListener implements View.OnClickListener {

    ShopConfirmClickListener(ShopActivity provider, ConfirmDialog provider2, CarInfo provider3) {
        this.activity = provider;
        this.dialog = provider2;
        this.item = provider3;
    }

    @Override
    public void onClick(View v) {
        if (!ClickGuard.isFastClick()) {
            this.dialog.dismiss();
            this.activity.confirmPurchase(this.item);
        }
    }
    private final ConfirmDialog dialog;
    private final CarInfo item;
    final ShopActivity activity;
}
