/*
 * Opens the repair dialog of the owning CarSelectFragment on a tap. Unlike the other garage
 * buttons, it tracks nothing.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

/**
 * Rapid repeat clicks are dropped. The repair dialog refreshes the screen when it reports a result.
 */
class RepairIconClickListener implements View.OnClickListener {

    final CarSelectFragment owner;

    RepairIconClickListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;
        owner.showRepairDialog();
    }
}
