/*
 * Confirm callback for a fee dialog. It dismisses the dialog, then asks the gold activity to pay
 * through payDoubleCoins, passing the dialog's isAlipayChecked flag and the dialog itself.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class DoubleCoinConfirmListener implements ConfirmCallback {
    final GoldActivity activity;

    DoubleCoinConfirmListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onConfirmed(FeeAlertDialog dialog) {
        dialog.dismiss();
        this.activity.payDoubleCoins(dialog.isAlipayChecked(), dialog);
    }
}
