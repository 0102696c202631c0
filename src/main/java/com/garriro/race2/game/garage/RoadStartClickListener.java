/*
 * Passes the current road back into selectRoad with start set, so the lock check and the game-mode
 * reset there run before the race starts.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;

/**
 * Starts the race on the chosen road.
 */
class RoadStartClickListener implements View.OnClickListener {
    final RaceScreen owner;

    RoadStartClickListener(RaceScreen fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;
        if (owner.tracker != null)
            owner.tracker.track("race3d_click_ok");
        owner.selectRoad(GameState.getCurrentRoad(), false, true);
    }
}
