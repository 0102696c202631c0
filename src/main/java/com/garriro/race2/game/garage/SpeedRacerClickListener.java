/*
 * Driver-badge handler that drops fast repeat taps, logs an event and sends SPEED_RACER. tracker
 * and eventListener are used without null checks, so both must be set before taps arrive.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.config.EventType;
import com.garriro.race2.util.ClickGuard;

class SpeedRacerClickListener implements View.OnClickListener {

    final CarSelectFragment owner;

    SpeedRacerClickListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;
        owner.tracker.track("race3d_button");

        owner.eventListener.onEvent(EventType.SPEED_RACER);
    }
}
