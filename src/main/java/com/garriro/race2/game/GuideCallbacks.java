package com.garriro.race2.game;

import com.garriro.race2.config.EventType;
import com.garriro.race2.game.screen.callback.ScreenCallbacks;

/**
 * Routes screen callbacks to the activity. A guide step becomes the refresh step, and task
 * progress refreshes everything.
 */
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
    public void onTaskSelected(EventType eventType) {
        this.activity.openTask(eventType);
    }

    @Override
    public void onTaskProgress(EventType eventType, long amount, long extra) {
        this.activity.refreshAll(amount, extra);
    }
}
