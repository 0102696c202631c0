/*
 * Handles the action button. It skips fast repeat taps and logs an event, then buys the car in buy
 * mode, opens the refit screen in upgrade mode, or otherwise opens the diamond page. The choice
 * uses the flags that updateCarInfo sets.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.util.ClickGuard;

class CarSelectUpgradeClickListener implements View.OnClickListener {

    final CarSelectFragment owner;

    CarSelectUpgradeClickListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;

        if (owner.tracker != null)
            owner.tracker.track("race3d_button");
        if (owner.isBuyMode) {
            GuideActivity ga = owner.getGuideActivity();
            if (ga != null)
                ga.buyCurrentCar();
        } else if (owner.isUpgradeMode) {
            owner.openRefitScreen();
        } else {
            ((GuideActivity)owner.getActivity()).openDiamondPage();
        }
    }
}
