package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.GiftDialog2;
import com.garriro.race2.util.ClickGuard;

class GiftDialogClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GiftDialogClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            if (this.activity.tracker != null) {
                this.activity.tracker.track("race3d_button");
            }

            // A current story with an active month card shows the story dialog and stops.
            // Otherwise the gift dialog opens only if vipPromoDialog is set.
            if (GameState.getMonthCardStore().getCardType() != null && GameState.isMonthCardActive()) {
                this.activity.showStoryDialog();
                return;
            }

            if (this.activity.vipPromoDialog != null) {
                new GiftDialog2(this.activity, this.activity.vipPromoDialog, this.activity.tracker).show();
            }
        }
    }
}
