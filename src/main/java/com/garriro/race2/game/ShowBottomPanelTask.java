/*
 * When run, this task calls GuideActivity's showBottomPanel. It holds nothing but the activity.
 */
package com.garriro.race2.game;

class ShowBottomPanelTask implements Runnable {
    final GuideActivity activity;

    ShowBottomPanelTask(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the bottom panel once the posted task runs.
     */
    @Override
    public void run() {
        this.activity.showBottomPanel();
    }
}
