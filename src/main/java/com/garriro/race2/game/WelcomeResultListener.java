/*
 * Result of the welcome flow. On codes 0 or 2 it logs a confirm event and raises a SELECT_CAR
 * event on the screen callbacks with the result code and 0.
 */
package com.garriro.race2.game;

import com.garriro.race2.config.EventType;
import com.garriro.race2.util.ResultListener;

class WelcomeResultListener implements ResultListener {

    final GuideActivity activity;

    WelcomeResultListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Only results 0 and 2 count as confirmation. Null screen callbacks mean the click is tracked
     * only.
     */
    @Override
    public void onResult(int result) {
        if (result == 2 || result == 0) {
            this.activity.tracker.track("race3d_click_ok");
            if (this.activity.screenCallbacks != null) {
                // The result code itself, 0 or 2, is passed on, so receivers can tell the two
                // apart.
                this.activity.screenCallbacks.onEvent(EventType.SELECT_CAR, result, 0L);
            }
        }
    }
}
