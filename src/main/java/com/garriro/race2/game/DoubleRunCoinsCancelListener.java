/*
 * Cancel callback for a fee dialog that only dismisses it. The stored gold activity is never
 * called, so cancelling pays nothing.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.CancelCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class DoubleRunCoinsCancelListener implements CancelCallback {
    final GoldActivity activity;

    DoubleRunCoinsCancelListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onCancelled(FeeAlertDialog dialog) {
        dialog.dismiss();
    }
}
