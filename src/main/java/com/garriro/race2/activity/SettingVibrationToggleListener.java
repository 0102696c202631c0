/*
 * Settings click that flips the stored vibration flag, copies it into GameState and shows the
 * matching icon.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.data.Constants;
import com.garriro.race2.data.GameState;
import com.xdsw.threeDs7sc.R;

class SettingVibrationToggleListener implements View.OnClickListener {

    SettingVibrationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.soundPlayer.track("race3d_button");
        Constants constants = Constants.getInstance(this.activity);
        constants.setVibrationOn(!constants.isVibrationOn());
        // GameState keeps its own vibration flag, so it is set from the freshly stored value on
        // every click. Without this line the two flags would drift apart.
        GameState.setVibrateEnabled(constants.isVibrationOn());
        if (constants.isVibrationOn()) {
            this.activity.vibrationImage.setImageResource(R.drawable.setting_zhendong);
        } else {
            this.activity.vibrationImage.setImageResource(R.drawable.setting_zhendong1);
        }
    }
    final SettingActivity activity;
}
