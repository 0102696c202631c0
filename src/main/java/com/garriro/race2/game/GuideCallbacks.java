/*
 * Passes screen callbacks on to the guide activity. A guide step refreshes the current tab at that
 * step, and a plain event goes to runSetCurrentTab. An event with amounts goes to runRefreshAll,
 * which gets only the two numbers.
 */
package com.garriro.race2.game;

import com.garriro.race2.config.EventType;
import com.garriro.race2.game.garage.callbacks.ScreenCallbacks;

class GuideCallbacks implements ScreenCallbacks {
    final GuideActivity activity;

    GuideCallbacks(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideStep(int step) {
        this.activity.refreshCurrentTab(step);
    }

    @Override
    public void onEvent(EventType eventType) {
        GuideActivity.runSetCurrentTab(this.activity, eventType);
    }

    @Override
    public void onEvent(EventType eventType, long amount, long extra) {
        GuideActivity.runRefreshAll(this.activity, amount, extra);
    }
}
