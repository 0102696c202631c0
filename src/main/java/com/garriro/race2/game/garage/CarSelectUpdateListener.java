package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

/**
 * Refreshes the car screen when the repair reports any result.
 */
class CarSelectUpdateListener implements ResultListener {

    final CarSelectFragment owner;

    CarSelectUpdateListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(int result) {
        owner.refreshView(0);
    }
}
