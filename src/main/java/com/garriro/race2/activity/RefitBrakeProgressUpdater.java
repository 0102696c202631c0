package com.garriro.race2.activity;

import com.garriro.race2.RhombusProgressBar;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class RefitBrakeProgressUpdater implements FrameCallback {

    RefitBrakeProgressUpdater(RefitActivity provider) {
        this.activity = provider;
    }

    @Override
    public void onFrame(float ratio, long deltaTime) {
        this.activity.viewHolder.brakeGauge.setSecProgress((int) (GameState.getCurrentCar().getUpgradedBraking() * ratio));
        RhombusProgressBar nitroBar = this.activity.viewHolder.brakeGauge;
        int bboost = (int) (GameState.getBrakeBonus() * ratio);
        nitroBar.setThdProgress(bboost);
        int target = (int) (GameState.getCurrentCar().getBraking() * ratio);
        this.activity.viewHolder.brakeGauge.setProgress(target);
    }
    final RefitActivity activity;
}
