/*
 * Result callback that redraws the car screen with refreshView(0). Results 0 and 2 redraw it a
 * second time.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

class CarSelectChangeListener implements ResultListener {

    final CarSelectFragment owner;

    CarSelectChangeListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(int result) {
        owner.refreshView(0);
        if (result == 2 || result == 0) {
            owner.refreshView(0);
        }
    }
}
