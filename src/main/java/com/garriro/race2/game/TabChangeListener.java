/*
 * On a tab change, resumes the car-select fragment's surface if that fragment is current. It then
 * maps the tab id to an EventType, switches to it and refreshes the new tab at step 0.
 */
package com.garriro.race2.game;

import android.widget.TabHost;

import com.garriro.race2.config.EventType;
import com.garriro.race2.game.garage.CarSelectFragment;

class TabChangeListener implements TabHost.OnTabChangeListener {

    final GuideActivity activity;

    TabChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // This reads the fragment that was current before switchToTab runs.
        if (this.activity.currentFragment != null && (this.activity.currentFragment instanceof CarSelectFragment)) {
            ((CarSelectFragment) this.activity.currentFragment).setSurfacePlaying(true);
        }
        EventType eventType = EventType.fromTag(tabId);
        this.activity.switchToTab(eventType);
        this.activity.refreshCurrentTab(0);
    }
}
