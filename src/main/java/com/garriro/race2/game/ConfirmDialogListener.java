package com.garriro.race2.game;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class ConfirmDialogListener implements ConfirmCallback {
    final GoldActivity activity;

    ConfirmDialogListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onConfirmed(FeeAlertDialog dialog) {
        dialog.dismiss();
        this.activity.toOpenRoad(dialog.isAlipayChecked(), dialog);
    }
}
