/*
 * One listener serves both the dialog's cancel button and the back-key cancel. Both paths only
 * clear GoldActivity's menu-shown flag and do not dismiss the dialog here.
 */
package com.garriro.race2.game;

import android.content.DialogInterface;

import com.garriro.race2.dialog.OnCancelClickListener;
import com.garriro.race2.dialog.ConfirmDialog;

/** The gold road's props shop cancelled by its button or the back key: the run goes on. */
class ShopCancelListener implements OnCancelClickListener, DialogInterface.OnCancelListener {
    final GoldActivity activity;

    ShopCancelListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onCancelClick(ConfirmDialog dialog) {
        this.activity.setMenuShown(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.setMenuShown(false);
    }
}
