package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class RefreshClickListener implements View.OnClickListener {
    final GuideActivity activity;

    RefreshClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Drops repeat taps. Otherwise it tracks the click and refreshes the current tab.
        if (!ClickGuard.isFastClick()) {
            this.activity.tracker.track("race3d_button");
            this.activity.refreshCurrentTab(0);
        }
    }
}
