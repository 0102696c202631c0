/*
 * Forwards the mode number unchanged to RaceFragment.openMode, which ignores values other than 0
 * and 1.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

/**
 * The race mode picked on the race-mode screen.
 */
class RaceModeCallback implements ResultListener {
    final RaceFragment owner;

    RaceModeCallback(RaceFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(int mode) {
        owner.openMode(mode);
    }
}
