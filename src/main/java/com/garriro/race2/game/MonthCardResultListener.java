/*
 * Bridges a month card result into GuideActivity's car action dispatch through the static
 * runDispatchCarAction, so the activity decides what each code means.
 */
package com.garriro.race2.game;

import com.garriro.race2.util.ResultListener;

class MonthCardResultListener implements ResultListener {
    final GuideActivity activity;

    MonthCardResultListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the result code straight through as a car action.
     */
    @Override
    public void onResult(int action) {
        GuideActivity.runDispatchCarAction(this.activity, action);
    }
}
