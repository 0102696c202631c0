package com.garriro.race2.game;

import com.garriro.race2.dialog.OnConfirmClickListener;
import com.garriro.race2.dialog.ConfirmDialog;

class DialogDismissCallback implements OnConfirmClickListener {
    final GuideActivity activity;

    DialogDismissCallback(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Schedules the stage magic tab first, then closes the dialog that fired.
     */
    @Override
    public void onConfirmClick(ConfirmDialog dialog) {
        this.activity.openStageMagicLater();
        dialog.dismiss();
    }
}
