/*
 * Handles taps on GuideActivity's gift button. Unless ClickGuard reports a fast repeat tap, it
 * records a tracker event, builds the gift dialog and shows it.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class GiftButtonClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GiftButtonClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // initGiftDialog runs before show, so the dialog is prepared each time.
        if (!ClickGuard.isFastClick()) {
            this.activity.tracker.track("race3d_button");
            this.activity.initGiftDialog();
            this.activity.giftDialog.show();
        }
    }
}
