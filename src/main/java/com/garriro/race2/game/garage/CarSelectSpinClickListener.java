package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

/**
 * Rapid repeat clicks are dropped. The intro popup refreshes the screen when it reports a result.
 */
class CarSelectSpinClickListener implements View.OnClickListener {

    final CarSelectFragment owner;

    CarSelectSpinClickListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;
        owner.playCarIntro();
    }
}
