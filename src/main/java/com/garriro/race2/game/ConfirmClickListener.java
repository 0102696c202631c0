package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.dialog.FeeAlertDialog;

class ConfirmClickListener implements View.OnClickListener {
    final GoldActivity activity;
    private final FeeAlertDialog dialog;

    ConfirmClickListener(GoldActivity goldActivity, FeeAlertDialog feeAlertDialog) {
        this.activity = goldActivity;
        this.dialog = feeAlertDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.handleConfirm(this.dialog.isAlipayChecked(), this.dialog);
    }
}
