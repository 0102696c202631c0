/*
 * Each card gets its own instance with a fixed mode. A tap is tracked when a tracker exists, then
 * goes through the fragment's modeListener rather than straight to openMode.
 */
package com.garriro.race2.game.garage;

import android.view.View;

/**
 * A race-mode card. The hub's own start check guards against repeated taps.
 */
class RaceModeClickListener implements View.OnClickListener {
    final RaceFragment owner;
    private final int mode;

    RaceModeClickListener(RaceFragment fragment, int mode) {
        owner = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (owner.tracker != null)
            owner.tracker.track("race3d_button");
        owner.modeListener.onResult(mode);
    }
}
