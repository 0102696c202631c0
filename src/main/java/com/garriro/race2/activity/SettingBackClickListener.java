/*
 * Back button on the settings screen. It plays the button sound, finishes the activity, then
 * applies the push-left-in, push-right-out transition.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.xdsw.threeDs7sc.R;

class SettingBackClickListener implements View.OnClickListener {
    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.soundPlayer.track("race3d_button");
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
    final SettingActivity activity;
}
