/*
 * Settings click that flips the stored music flag, updates the music icon, pushes the new settings
 * to the sound player, and starts the music when it is stopped and has just been turned on.
 */
package com.garriro.race2.activity;

import android.util.Log;
import android.view.View;

import com.garriro.race2.data.Constants;
import com.xdsw.threeDs7sc.R;

class SettingMusicToggleListener implements View.OnClickListener {

    SettingMusicToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is logged before anything changes, so the log shows the player's state as it was
        // when the button was clicked.
        Log.i("jdoe-addGameMusicClick", "state1 = " + this.activity.soundPlayer.getMusic().getState());
        this.activity.soundPlayer.track("race3d_button");
        Constants constants = Constants.getInstance(this.activity);

        constants.setMusicOn(!constants.isMusicOn());
        if (constants.isMusicOn()) {
            this.activity.musicImage.setImageResource(R.drawable.setting_yinyue);
        } else {
            this.activity.musicImage.setImageResource(R.drawable.setting_yinyue1);
        }

        // applySettings runs before the state check, so the check sees the player as applySettings
        // left it. Switching music off goes through applySettings alone.
        this.activity.soundPlayer.applySettings();
        // restart the music if it is stopped and music was just switched on
        if (this.activity.soundPlayer.getMusic().getState() == 0 && constants.isMusicOn()) {
            this.activity.soundPlayer.getMusic().start();
        }
    }
    final SettingActivity activity;
}
