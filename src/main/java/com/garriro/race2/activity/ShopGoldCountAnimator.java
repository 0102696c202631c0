package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class ShopGoldCountAnimator implements FrameCallback {

    ShopGoldCountAnimator(ShopActivity provider, long value) {
        this.activity = provider;
        this.amount = value;
    }

    @Override
    public void onFrame(float ratio, long deltaTime) {
        long delta = this.amount;
        long balance = (long) (delta * ratio + GameState.getCoinAmount() - delta);
        this.activity.viewHolder.cashText.setText(String.format("%,d", Long.valueOf(balance)));
        this.activity.viewHolder.cashText.invalidate();
    }

    private final long amount;
    final ShopActivity activity;
}
