/*
 * Keeps an amount given when the listener is built. On any result it refreshes the guide activity
 * through runRefreshAll with that amount and 0 as the second value.
 */
package com.garriro.race2.game;

import com.garriro.race2.util.ResultListener;

class OfferResultListener implements ResultListener {
    final GuideActivity activity;
    private final long amount;

    OfferResultListener(GuideActivity activity, long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    /**
     * The result code is ignored, and the amount captured at construction is always used.
     */
    @Override
    public void onResult(int result) {
        GuideActivity.runRefreshAll(this.activity, this.amount, 0L);
    }
}
