/*
 * Selects the tapped road without scrolling the list and without starting a race. There is no
 * fast-click guard here.
 */
package com.garriro.race2.game.garage;

import android.view.View;
import android.widget.AdapterView;

import com.garriro.race2.data.GameState;

/**
 * A tap on a road of the list selects it.
 */
class RoadItemClickListener implements AdapterView.OnItemClickListener {
    final RaceScreen owner;

    RoadItemClickListener(RaceScreen fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.tracker != null)
            owner.tracker.track("race3d_button");
        // position indexes GameState.getRoads() directly, so the adapter must list the roads in
        // that order.
        owner.selectRoad(GameState.getRoads()[position], false, false);
    }
}
