package com.garriro.race2.activity;

import com.garriro.race2.RhombusProgressBar;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class RefitPowerProgressUpdater implements FrameCallback {

    RefitPowerProgressUpdater(RefitActivity provider) {
        this.activity = provider;
    }

    @Override
    public void onFrame(float coinFetched, long deltaTime) {
        int sboost = (int) (GameState.getCurrentCar().getUpgradedSpeed() * coinFetched);
        this.activity.viewHolder.speedGauge.setSecProgress(sboost + this.activity.speedProgressOffset);
        RhombusProgressBar powerBar = this.activity.viewHolder.speedGauge;
        int bboost = (int) (GameState.getSpeedBonus() * coinFetched);
        powerBar.setThdProgress(bboost);
        int target = (int) (GameState.getCurrentCar().getSpeed() * coinFetched);
        this.activity.viewHolder.speedGauge.setProgress(target);
    }
    final RefitActivity activity;
}
