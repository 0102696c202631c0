/*
 * Per-frame callback that counts the shop's diamond label toward the current diamond balance over
 * the animation.
 */
package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class ShopDiamondCountAnimator implements FrameCallback {

    ShopDiamondCountAnimator(ShopActivity activity, long value) {
        this.activity = activity;
        this.amount = value;
    }

    @Override
    public void onFrame(float ratio, long timeLeft) {
        // GameState already holds the new total, so the label counts from total minus amount up to
        // total. With 500 diamonds, amount 100 and ratio 0.25 it shows 425, then 500 at ratio 1.
        long balance = (long) (this.amount * ratio + GameState.getDiamondAmount() - this.amount);
        this.activity.viewHolder.goldText.setText(String.format("%,d", balance));
        this.activity.viewHolder.goldText.invalidate();
    }

    private final long amount;
    final ShopActivity activity;
}
