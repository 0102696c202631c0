package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.dialog.NoDiamondDialog;
import com.garriro.race2.model.CarInfo;

class ShopPurchaseConfirmListener implements View.OnClickListener {

    ShopPurchaseConfirmListener(ShopActivity provider, NoDiamondDialog provider2, CarInfo provider3) {
        this.activity = provider;
        this.dialog = provider2;
        this.item = provider3;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.startPayment(this.item, 32, true);
    }
    private final NoDiamondDialog dialog;
    private final CarInfo item;
    final ShopActivity activity;
}
