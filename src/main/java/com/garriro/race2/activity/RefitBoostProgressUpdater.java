package com.garriro.race2.activity;

import com.garriro.race2.RhombusProgressBar;
import com.garriro.race2.util.FrameCallback;

class RefitBoostProgressUpdater implements FrameCallback {

    RefitBoostProgressUpdater(RefitActivity provider) {
        this.activity = provider;
    }

    @Override
    public void onFrame(float ratio, long deltaTime) {
        RhombusProgressBar gauge = this.activity.viewHolder.boostGauge;
        int target = (int) (this.activity.nitroValue * ratio);
        gauge.setProgress(target);
        RhombusProgressBar gauge2 = this.activity.viewHolder.boostGauge;
        int change = (int) ((float) 100 * ratio * 0.8f);
        gauge2.setSecProgress(change);
        this.activity.viewHolder.boostGauge.invalidate();
    }
    final RefitActivity activity;
}
