/*
 * Per-frame callback that fills the refit boost gauge in step with the ratio it receives.
 */
package com.garriro.race2.activity;

import com.garriro.race2.util.FrameCallback;

class RefitBoostProgressUpdater implements FrameCallback {

    RefitBoostProgressUpdater(RefitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrame(float ratio, long timeLeft) {
        // With nitroValue 60 and ratio 0.5 the main bar shows 30. The secondary bar is 100 × ratio
        // × 0.8, so it shows 40 here and reaches 80 at ratio 1.
        this.activity.viewHolder.boostGauge.setProgress((int) (this.activity.nitroValue * ratio));
        this.activity.viewHolder.boostGauge.setSecProgress((int) (100 * ratio * 0.8f));
        this.activity.viewHolder.boostGauge.invalidate();
    }
    final RefitActivity activity;
}
