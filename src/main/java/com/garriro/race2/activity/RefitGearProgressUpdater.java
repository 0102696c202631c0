/*
 * Per-frame callback that grows the handling gauge's three layers: upgraded handling, handling
 * bonus and the current car's base handling. All three are scaled by one ratio.
 */
package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class RefitGearProgressUpdater implements FrameCallback {

    RefitGearProgressUpdater(RefitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrame(float ratio, long timeLeft) {
        // Values are truncated after scaling: upgraded handling 90 at ratio 0.25 shows 22 on the
        // secondary layer.
        this.activity.viewHolder.handlingGauge.setSecProgress((int) (GameState.getCurrentCar().getUpgradedHandling() * ratio));
        this.activity.viewHolder.handlingGauge.setThdProgress((int) (ratio * GameState.getHandlingBonus()));
        this.activity.viewHolder.handlingGauge.setProgress((int) (GameState.getCurrentCar().getHandling() * ratio));
    }
    final RefitActivity activity;
}
