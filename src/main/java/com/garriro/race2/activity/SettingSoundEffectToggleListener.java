/*
 * Settings click that flips the stored sound-effect flag, shows the matching icon, and hands the
 * new settings to the sound player.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.data.Constants;
import com.xdsw.threeDs7sc.R;

class SettingSoundEffectToggleListener implements View.OnClickListener {

    SettingSoundEffectToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.soundPlayer.track("race3d_button");
        Constants constants = Constants.getInstance(this.activity);
        constants.setSoundOn(!constants.isSoundOn());
        if (constants.isSoundOn()) {
            this.activity.soundImage.setImageResource(R.drawable.setting_yinxiao);
        } else {
            this.activity.soundImage.setImageResource(R.drawable.setting_yinxiao1);
        }
        // applySettings comes after the new value is stored, so it reads the toggled setting.
        // Unlike the music toggle, no playback is started here.
        this.activity.soundPlayer.applySettings();
    }
    final SettingActivity activity;
}
