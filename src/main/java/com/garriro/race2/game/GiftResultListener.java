/*
 * Forwards every code from a ResultListener to GuideActivity.runDispatchAction, so the activity
 * handles it as one of its actions.
 */
package com.garriro.race2.game;

class GiftResultListener implements com.garriro.race2.util.ResultListener {
    final GuideActivity activity;

    GiftResultListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the result code straight to the activity as an action.
     */
    @Override
    public void onResult(int action) {
        GuideActivity.runDispatchAction(this.activity, action);
    }
}
