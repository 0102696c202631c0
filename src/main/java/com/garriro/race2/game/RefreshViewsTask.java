/*
 * When run, this task has GoldActivity refresh its views. It keeps no state besides the activity.
 */
package com.garriro.race2.game;

class RefreshViewsTask implements Runnable {
    final GoldActivity activity;

    RefreshViewsTask(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void run() {
        this.activity.refreshViews();
    }
}
