/*
 * Frame callback that counts the top panel's coin text up toward the current coin total as alpha
 * goes from 0 to 1.
 */
package com.garriro.race2.game;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class CoinCounterCallback implements FrameCallback {
    final GuideActivity activity;
    private final long startValue;

    CoinCounterCallback(GuideActivity activity, long startValue) {
        this.activity = activity;
        this.startValue = startValue;
    }

    @Override
    public void onFrame(float alpha, long elapsed) {
        // Shows the total minus the unreached share of startValue. With start 500, total 2000 and
        // alpha 0.5: 250 + 2000 - 500 = 1750, shown with grouping as "1,750".
        String text = String.format("%,d", Long.valueOf((long) (this.startValue * alpha + GameState.getCoinAmount() - this.startValue)));
        this.activity.topPanel.curPrice.setText(text);
        this.activity.topPanel.curPrice.invalidate();
    }
}
