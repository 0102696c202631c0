/*
 * On a click that ClickGuard does not mark as a fast repeat, logs the settings visit and tracks
 * the press. It then starts SettingActivity with a right-in, left-out slide.
 */
package com.garriro.race2.game;

import android.content.Intent;
import android.view.View;

import com.garriro.race2.activity.SettingActivity;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

class OpenSettingsClickListener implements View.OnClickListener {
    final GuideActivity activity;

    OpenSettingsClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            StatsManager.getInstance().logSettingsOpened();
            // The tracker is called directly here, so it must be set before the button can be
            // clicked.
            this.activity.tracker.track("race3d_button");
            Intent intent = new Intent(this.activity, SettingActivity.class);
            this.activity.startActivity(intent);
            // Must come right after startActivity to apply to this transition.
            this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }
}
