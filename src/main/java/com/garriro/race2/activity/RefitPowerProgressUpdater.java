/*
 * Per-frame callback that grows the speed gauge's three layers from the current car's upgraded
 * speed, the speed bonus and its base speed, all scaled by ratio.
 */
package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class RefitPowerProgressUpdater implements FrameCallback {

    RefitPowerProgressUpdater(RefitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrame(float ratio, long timeLeft) {
        // speedProgressOffset is added after scaling, so it is not animated. Upgraded speed 80 at
        // ratio 0.5 with offset 10 gives 50, and at ratio 0 the bar already shows 10.
        this.activity.viewHolder.speedGauge.setSecProgress((int) (GameState.getCurrentCar().getUpgradedSpeed() * ratio) + this.activity.speedProgressOffset);
        this.activity.viewHolder.speedGauge.setThdProgress((int) (GameState.getSpeedBonus() * ratio));
        this.activity.viewHolder.speedGauge.setProgress((int) (GameState.getCurrentCar().getSpeed() * ratio));
    }
    final RefitActivity activity;
}
