/*
 * Opens the guide activity's chest page when a view is clicked, unless ClickGuard reports the tap
 * as too soon after the previous one.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class ChestPageClickListener implements View.OnClickListener {
    final GuideActivity activity;

    ChestPageClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Drops repeat taps. Otherwise the chest page opens.
        if (!ClickGuard.isFastClick()) {
            this.activity.openChestPage();
        }
    }
}
