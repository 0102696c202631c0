package com.garriro.race2.activity;

import com.garriro.race2.RhombusProgressBar;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class RefitGearProgressUpdater implements FrameCallback {

    RefitGearProgressUpdater(RefitActivity provider) {
        this.activity = provider;
    }

    @Override
    public void onFrame(float coinFetched, long deltaTime) {
        int sboost = (int) (GameState.getCurrentCar().getUpgradedHandling() * coinFetched);
        this.activity.viewHolder.handlingGauge.setSecProgress(sboost);
        RhombusProgressBar powerBar = this.activity.viewHolder.handlingGauge;
        int bboost = (int) (coinFetched * GameState.getHandlingBonus());
        powerBar.setThdProgress(bboost);
        int target = (int) (GameState.getCurrentCar().getHandling() * coinFetched);
        this.activity.viewHolder.handlingGauge.setProgress(target);
    }
    final RefitActivity activity;
}
