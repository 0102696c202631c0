/*
 * Per-frame callback that fills the total gauge toward a fixed target taken from
 * GameState.getCarStatTotal, and redraws the gauge each frame.
 */
package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class RefitStaticProgressUpdater implements FrameCallback {

    RefitStaticProgressUpdater(RefitActivity activity) {
        this.activity = activity;
        // The target is computed once, from the wear of whichever car is current at construction.
        // A later change of car or wear is not reflected until a new updater is built.
        this.baseProgress = GameState.getCarStatTotal(GameState.getCurrentCar().getWear());
    }

    @Override
    public void onFrame(float ratio, long timeLeft) {
        this.activity.viewHolder.totalGauge.setProgress((int) (this.baseProgress * ratio));
        this.activity.viewHolder.totalGauge.invalidate();
    }
    final RefitActivity activity;
    float baseProgress;
}
