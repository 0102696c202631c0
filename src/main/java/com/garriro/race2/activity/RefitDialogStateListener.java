/*
 * Listener that turns a result code from the refit fee flow into either a payment-success call on
 * the activity or a second showing of the fee dialog.
 */
package com.garriro.race2.activity;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class RefitDialogStateListener implements ResultListener {

    RefitDialogStateListener(RefitActivity activity, FeeAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int what) {
        // Code 2 calls onPaymentSuccess. Code 3 shows the dialog again, but only while
        // ActivityInit.isReady passes and a dialog was supplied. All other codes are ignored.
        if (what == 2) {
            this.activity.onPaymentSuccess();
        } else if (what == 3 && ActivityInit.isReady(this.activity) && this.dialog != null) {
            this.dialog.show();
        }
    }
    private final FeeAlertDialog dialog;
    final RefitActivity activity;
}
