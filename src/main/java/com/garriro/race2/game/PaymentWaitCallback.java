/*
 * Wraps a ResultListener so the waiting progress dialog is dismissed before the code goes on.
 */
package com.garriro.race2.game;

import android.app.ProgressDialog;

import com.garriro.race2.util.ResultListener;

/** The payment's answer: the progress dialog waiting for it goes, the listener hears it. */
class PaymentWaitCallback implements ResultListener {
    private final ProgressDialog waiting;
    private final ResultListener listener;

    PaymentWaitCallback(ProgressDialog waiting, ResultListener listener) {
        this.waiting = waiting;
        this.listener = listener;
    }

    @Override
    public void onResult(int codeType) {
        this.waiting.dismiss();
        // Every code is forwarded unchanged, so the wrapped listener alone decides what each value
        // means.
        this.listener.onResult(codeType);
    }
}
