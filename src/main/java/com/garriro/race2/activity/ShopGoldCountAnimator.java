/*
 * Per-frame callback that counts the shop's cash label toward the current coin balance over the
 * animation.
 */
package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class ShopGoldCountAnimator implements FrameCallback {

    ShopGoldCountAnimator(ShopActivity activity, long value) {
        this.activity = activity;
        this.amount = value;
    }

    @Override
    public void onFrame(float ratio, long timeLeft) {
        // After gaining 500 coins to reach 2000, ratio 0.5 gives 250 + 2000 − 500 = 1750, which
        // "%,d" prints with the locale's digit grouping, for example 1,750.
        long balance = (long) (this.amount * ratio + GameState.getCoinAmount() - this.amount);
        this.activity.viewHolder.cashText.setText(String.format("%,d", balance));
        this.activity.viewHolder.cashText.invalidate();
    }

    private final long amount;
    final ShopActivity activity;
}
