/*
 * Left-arrow handler. It logs an event and saves the shown stats so the bars animate from them. It
 * then moves to the previous car index, wrapping from 0 to the last car, refreshes the list and
 * schedules a screen refresh.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.config.Car;
import com.garriro.race2.data.GameState;

class PrevCarClickListener implements View.OnClickListener {

    final CarSelectFragment owner;

    PrevCarClickListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.tracker != null)
            owner.tracker.track("race3d_button");
        owner.saveCurrentStats();

        if (GameState.getCarIndex() > 0) {
            GameState.setCarIndex(GameState.getCarIndex() - 1);
        } else {
            GameState.setCarIndex(Car.getAll().length - 1);
        }

        owner.panel.refreshCarItems(owner.panel.carList);
        owner.scheduleRefresh();
    }
}
