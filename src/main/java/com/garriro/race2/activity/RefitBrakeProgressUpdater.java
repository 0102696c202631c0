/*
 * Per-frame callback that grows the three layers of the brake gauge: upgraded braking, brake bonus
 * and the current car's base braking. All three are scaled by the same ratio.
 */
package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class RefitBrakeProgressUpdater implements FrameCallback {

    RefitBrakeProgressUpdater(RefitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrame(float ratio, long timeLeft) {
        this.activity.viewHolder.brakeGauge.setSecProgress((int) (GameState.getCurrentCar().getUpgradedBraking() * ratio));
        this.activity.viewHolder.brakeGauge.setThdProgress((int) (GameState.getBrakeBonus() * ratio));
        // Each value is truncated to int after scaling, so braking 75 at ratio 0.5 shows 37.
        this.activity.viewHolder.brakeGauge.setProgress((int) (GameState.getCurrentCar().getBraking() * ratio));
    }
    final RefitActivity activity;
}
