/*
 * Confirm button of the extra-time fee dialog. It closes the dialog, then asks GoldActivity to pay
 * for more time using the dialog's payment choice and the dialog itself.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.dialog.FeeAlertDialog;

class MoreTimeConfirmListener implements View.OnClickListener {
    final GoldActivity activity;
    private final FeeAlertDialog dialog;

    MoreTimeConfirmListener(GoldActivity goldActivity, FeeAlertDialog feeAlertDialog) {
        this.activity = goldActivity;
        this.dialog = feeAlertDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.payMoreTime(this.dialog.isAlipayChecked(), this.dialog);
    }
}
