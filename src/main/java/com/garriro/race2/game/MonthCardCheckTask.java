/*
 * When run, this task hands the month card check to the held GuideActivity, and
 * showMonthCardDialogIfNeeded makes the decision.
 */
package com.garriro.race2.game;

class MonthCardCheckTask implements Runnable {
    final GuideActivity activity;

    MonthCardCheckTask(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the promo dialog only if the activity decides it's needed.
     */
    @Override
    public void run() {
        this.activity.showMonthCardDialogIfNeeded();
    }
}
