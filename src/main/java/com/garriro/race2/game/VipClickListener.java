/*
 * VIP entry button on the guide screen. After the fast-click guard and an optional tracker event,
 * it shows either the VIP treatment dialog or a new VipDialog built from the activity's
 * monthCardDialog.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.VipDialog;
import com.garriro.race2.util.ClickGuard;

class VipClickListener implements View.OnClickListener {
    final GuideActivity activity;

    VipClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            // A missing tracker only skips the event and does not stop the tap.
            if (this.activity.tracker != null) {
                this.activity.tracker.track("race3d_button");
            }

            // A month card that is active shows the VIP treatment dialog and stops.
            // Otherwise the gift dialog opens only if monthCardDialog is set.
            if (GameState.getMonthCardStore().getCardType() != null && GameState.isMonthCardActive()) {
                this.activity.showVipTreatmentDialog();
                return;
            }

            // A null monthCardDialog makes the tap do nothing beyond the tracked event.
            if (this.activity.monthCardDialog != null) {
                new VipDialog(this.activity, this.activity.monthCardDialog, this.activity.tracker).show();
            }
        }
    }
}
