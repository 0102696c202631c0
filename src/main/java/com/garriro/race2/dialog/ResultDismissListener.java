/*
 * Confirm handler for the redeem summary ConfirmDialog built by ExchangeHandler; a tap dismisses
 * that dialog.
 */
package com.garriro.race2.dialog;

import android.view.View;

class ResultDismissListener implements View.OnClickListener {

    private final ConfirmDialog alert;
    final ExchangeHandler handler;
    
    ResultDismissListener(ExchangeHandler handler, ConfirmDialog alert) {
        this.handler = handler;
        this.alert = alert;
    }
    
    @Override
    public void onClick(View v) {
        alert.dismiss();
    }

}
