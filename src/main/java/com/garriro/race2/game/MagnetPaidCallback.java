/*
 * Receives the answer to a magnet payment. Code 2 turns the magnet on through onMagnetPaid and
 * lets the run go on. Code 3, while the activity is still ready, reopens the offer and the run
 * keeps waiting. Any other code, or 3 when the activity is not ready, lets the run go on.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class MagnetPaidCallback implements ResultListener {
    final GoldActivity activity;
    private final FeeAlertDialog dialog;

    MagnetPaidCallback(GoldActivity goldActivity, FeeAlertDialog feeAlertDialog) {
        this.activity = goldActivity;
        this.dialog = feeAlertDialog;
    }

    @Override
    public void onResult(int codeType) {
        if (codeType == 2) {
            this.activity.onMagnetPaid();
        } else if (codeType == 3 && ActivityInit.isReady(this.activity)) {
            if (this.dialog != null) {
                this.dialog.show();
            }
            return;
        }
        this.activity.setMenuShown(false);
    }
}
