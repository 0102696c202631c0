/*
 * Cancel button of the payment wait. It dismisses GoldActivity's progressDialog and clears its
 * menu-shown flag, and no result listener is told.
 */
package com.garriro.race2.game;

import android.view.View;

class PaymentCancelClickListener implements View.OnClickListener {
    final GoldActivity activity;

    PaymentCancelClickListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.progressDialog.dismiss();
        this.activity.setMenuShown(false);
    }
}
