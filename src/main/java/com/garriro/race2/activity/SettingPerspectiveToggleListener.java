/*
 * Settings click that toggles the stored view mode between 0 and 1 and swaps the perspective icon
 * to match.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.data.Constants;
import com.xdsw.threeDs7sc.R;

class SettingPerspectiveToggleListener implements View.OnClickListener {

SettingPerspectiveToggleListener(SettingActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View v) {
this.activity.soundPlayer.track("race3d_button");
Constants constants = Constants.getInstance(this.activity);
// Mode 1 becomes 0, and every other value, not only 0, becomes 1. The icon follows the stored
// result: one image for 0 and another for anything else.
if (constants.getViewMode() == 1) {
constants.setViewMode(0);
} else {
constants.setViewMode(1);
}
if ( constants.getViewMode()== 0) {
this.activity.viewModeImage.setImageResource(R.drawable.setting_shijiao);
} else {
this.activity.viewModeImage.setImageResource(R.drawable.setting_shijiao1);
}
}
final SettingActivity activity;
}
