/*
 * Confirm callback that acts like a cancel. It dismisses the fee dialog and clears GoldActivity's
 * menu-shown flag, and starts no payment.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class OfferCloseListener implements ConfirmCallback {
    final GoldActivity activity;

    OfferCloseListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onConfirmed(FeeAlertDialog dialog) {
        dialog.dismiss();
        this.activity.setMenuShown(false);
    }
}
