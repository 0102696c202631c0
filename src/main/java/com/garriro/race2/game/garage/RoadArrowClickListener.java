/*
 * Moves the road selection one step from GameState's current index.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;

/**
 * The list arrows: step to the previous (-1) or next (1) road, if there is one.
 */
class RoadArrowClickListener implements View.OnClickListener {
    final RaceScreen owner;
    private final int step;

    RoadArrowClickListener(RaceScreen fragment, int step) {
        owner = fragment;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;
        // Example: at index 0 with step -1 the target is -1, which fails the range check, so the
        // tap is neither tracked nor acted on. A locked neighbour is still passed on, and
        // selectRoad refuses it.
        int index = GameState.getRoadIndex() + step;
        if (index >= 0 && index < GameState.getRoads().length) {
            if (owner.tracker != null)
                owner.tracker.track("race3d_button");
            owner.selectRoad(GameState.getRoads()[index], true, false);
        }
    }
}
