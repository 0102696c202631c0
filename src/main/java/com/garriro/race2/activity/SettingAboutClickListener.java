/*
 * Plays the button sound, opens the About screen and slides it in from the right over the settings
 * screen.
 */
package com.garriro.race2.activity;

import android.content.Intent;
import android.view.View;

import com.xdsw.threeDs7sc.R;

/**
 * The settings screen's About button opens the About screen.
 */
class SettingAboutClickListener implements View.OnClickListener {
    SettingAboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.soundPlayer.track("race3d_button");
        this.activity.startActivity(new Intent(this.activity, AboutActivity.class));
        // Must follow startActivity so the transition applies to that start.
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
    final SettingActivity activity;
}
