/*
 * Confirm of the road-opening fee dialog. It dismisses the dialog, then asks GoldActivity to pay
 * with the dialog's payment choice, passing the dialog itself along.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

class OpenRoadConfirmListener implements ConfirmCallback {
    final GoldActivity activity;

    OpenRoadConfirmListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onConfirmed(FeeAlertDialog dialog) {
        dialog.dismiss();
        this.activity.payOpenRoad(dialog.isAlipayChecked(), dialog);
    }
}
