/*
 * Confirm button of the chest dialog. It calls openDiamondPage on the guide activity and then
 * dismisses the ConfirmDialog that reported the click.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.OnConfirmClickListener;
import com.garriro.race2.dialog.ConfirmDialog;

class OpenChestConfirmListener implements OnConfirmClickListener {
    final GuideActivity activity;

    OpenChestConfirmListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Schedules the stage magic tab first, then closes the dialog that fired.
     */
    @Override
    public void onConfirmClick(ConfirmDialog dialog) {
        this.activity.openDiamondPage();
        dialog.dismiss();
    }
}
