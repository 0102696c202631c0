/*
 * Reacts to the fee dialog's result for a menu item. Code 2 uses the item at the stored button
 * index. Code 3 on a ready activity re-shows the dialog.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class ItemUseCallback implements ResultListener {
    final GoldActivity activity;
    private final int buttonIndex;
    private final FeeAlertDialog dialog;

    ItemUseCallback(GoldActivity goldActivity, int buttonIndex, FeeAlertDialog feeAlertDialog) {
        this.activity = goldActivity;
        this.buttonIndex = buttonIndex;
        this.dialog = feeAlertDialog;
    }

    @Override
    public void onResult(int codeType) {
        if (codeType == 2) {
            this.activity.useItem(this.buttonIndex);
        } else if (codeType == 3 && ActivityInit.isReady(this.activity)) {
            if (this.dialog != null) {
                this.dialog.show();
            }
            // Returning here keeps the menu open while the dialog is shown again. Every other path
            // hides the menu, including code 3 on an activity that is not ready.
            return;
        }
        this.activity.setMenuShown(false);
    }
}
