/*
 * Settings click that steps the stored sensitivity through 0, 1, 2 and back to 0. Each step writes
 * a matching SensitivityConfig.level and swaps the background to the low, middle or high image.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.data.Constants;
import com.garriro.race2.scene.SensitivityConfig;
import com.xdsw.threeDs7sc.R;

class SettingSensitivityClickListener implements View.OnClickListener {

    SettingSensitivityClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.soundPlayer.track("race3d_button");
        Constants constants = Constants.getInstance(this.activity);
        // The step depends on the old stored value: 0 goes to 1 with level 32, 1 goes to 2 with
        // level 33, and 2 goes to 0 with level 31. A stored value outside 0 to 2 matches no case,
        // so the click then only plays the sound.
        switch (constants.getSensitivity()) {
        case 0:
            SensitivityConfig.level = 32;
            constants.setSensitivity(1);
            this.activity.sensitivityView.setBackgroundResource(R.drawable.img_sensitivity_middle);
            break;
        case 1:
            SensitivityConfig.level = 33;
            constants.setSensitivity(2);
            this.activity.sensitivityView.setBackgroundResource(R.drawable.img_sensitivity_high);
            break;
        case 2:
            SensitivityConfig.level = 31;
            constants.setSensitivity(0);
            this.activity.sensitivityView.setBackgroundResource(R.drawable.img_sensitivity_low);
            break;
        }
    }
    final SettingActivity activity;
}
