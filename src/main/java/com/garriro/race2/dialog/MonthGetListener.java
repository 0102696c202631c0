/*
 * Click handler for the month-card button: unless ClickGuard reports a fast click, it records a
 * tracker event, starts the month-card purchase when a month-card dialog is linked, then dismisses
 * VipDialog.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class MonthGetListener implements View.OnClickListener {

    final VipDialog dialog;

    MonthGetListener(VipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(!ClickGuard.isFastClick()) {

            dialog.tracker.track("race3d_button");

            if (dialog.monthCardDialog != null) {
                dialog.monthCardDialog.buyMonthCard();
            }

            dialog.dismiss();
        }
    }
}
