/*
 * Cancel callback of a gold-run fee dialog. It closes the dialog and clears GoldActivity's
 * menu-shown flag without starting any payment.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.CancelCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class OfferCancelListener implements CancelCallback {
    final GoldActivity activity;

    OfferCancelListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onCancelled(FeeAlertDialog dialog) {
        dialog.dismiss();
        this.activity.setMenuShown(false);
    }
}
