/*
 * Keeps only a reference to the GuideActivity; on a qualifying result it calls refreshCurrentTab
 * with 0, leaving the rest of the refresh to the activity.
 */
package com.garriro.race2.game;

class CarBuyResultListener implements com.garriro.race2.util.ResultListener {
    final GuideActivity activity;

    CarBuyResultListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Refreshes only on results 0 or 2, and other results do nothing.
     */
    @Override
    public void onResult(int result) {
        if (result == 2 || result == 0) {
            this.activity.refreshCurrentTab(0);
        }
    }
}
