package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class SettingsClickListener implements View.OnClickListener {
    final GuideActivity activity;

    SettingsClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeat taps are dropped, and the race model opens later, not now.
        if (!ClickGuard.isFastClick()) {
            this.activity.openRaceModelLater();
        }
    }
}
