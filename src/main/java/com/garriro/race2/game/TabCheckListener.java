/*
 * Turns radio button checks into navigation. The two tab buttons select the matching TabHost tab
 * by its event tag, the chest button opens the diamond page, and any other id skips the switch.
 */
package com.garriro.race2.game;

import android.widget.RadioGroup;

import com.garriro.race2.config.EventType;
import com.xdsw.threeDs7sc.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final GuideActivity activity;

    TabCheckListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any exception from the navigation calls is printed instead of leaving the listener.
        try {
            switch (checkedId) {
                case R.id.radio_task1: {
                    this.activity.tabHost.setCurrentTabByTag(EventType.tagOf(EventType.TASK1.getId()));
                    break;
                }
                case R.id.radio_stagemagic: {
                    this.activity.tabHost.setCurrentTabByTag(EventType.tagOf(EventType.STAGE_MAGIC.getId()));
                    break;
                }
                case R.id.radio_chest: {
                    this.activity.openDiamondPage();
                    break;
                }
            }

            // Checking Integer.MAX_VALUE moves the group off the tapped button, so tapping it
            // again checks it and fires anew. The callback this call triggers with that id matches
            // no case.
            group.check(Integer.MAX_VALUE);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
