/*
 * Settings click that toggles the stored drawing quality between 0 and 1 and swaps the quality
 * icon to match.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.data.Constants;
import com.xdsw.threeDs7sc.R;

class SettingDrawingToggleListener implements View.OnClickListener {

SettingDrawingToggleListener(SettingActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View v) {
this.activity.soundPlayer.track("race3d_button");
Constants constants = Constants.getInstance(this.activity);
// Any quality other than 0, not just 1, becomes 0. The icon is then chosen from the stored value,
// so it follows whatever was actually saved.
if (constants.getQuality() == 0) {
constants.setQuality(1);
} else {
constants.setQuality(0);
}
if (constants.getQuality() == 1) {
this.activity.qualityImage.setImageResource(R.drawable.setting_huazhi);
} else {
this.activity.qualityImage.setImageResource(R.drawable.setting_huazhi1);
}
}
final SettingActivity activity;
}
