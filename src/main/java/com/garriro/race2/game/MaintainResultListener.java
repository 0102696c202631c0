/*
 * Listens for the maintenance result and calls the guide activity's openStandardMode only for
 * codes 0 or 2. Any other code leaves the screen as it is.
 */
package com.garriro.race2.game;

import com.garriro.race2.util.ResultListener;

/**
 * Result of the car service started before a race: on success (0 or 2) the road list opens.
 */
class MaintainResultListener implements ResultListener {
    final GuideActivity activity;

    MaintainResultListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        if (result == 2 || result == 0) {
            this.activity.openStandardMode();
        }
    }
}
