package com.garriro.race2.game;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class DialogOptionListener implements ConfirmCallback {
    final GoldActivity activity;

    DialogOptionListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onConfirmed(FeeAlertDialog dialog) {
        dialog.dismiss();
        this.activity.handleOtherOption(dialog.isAlipayChecked(), dialog);
    }
}
