/*
 * Handles the user cancelling the redeem progress dialog: flags and interrupts the running
 * ExchangeThread so that ExchangeHandler drops its later results, then shows a cancel toast and
 * logs it.
 */
package com.garriro.race2.dialog;

import android.content.DialogInterface;

import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

class ExchangeCancelListener implements DialogInterface.OnCancelListener {

    final ExchangeClickListener exchangeClick;
    
    ExchangeCancelListener(ExchangeClickListener exchangeClick) {
        this.exchangeClick = exchangeClick;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        if (exchangeClick.dialog.exchangeProgress != null) {
            exchangeClick.dialog.exchangeProgress.cancelled = true;
            exchangeClick.dialog.exchangeProgress.interrupt();
        }
        // The toast and log run even when no exchange thread exists.
        ToastUtil.show(exchangeClick.dialog.context, R.string.exchange_cancel);
        RedeemCodeDialog.logger.info("User cancel exchange!");
    }

}
