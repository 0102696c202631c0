/*
 * Handles taps on the 3D car view, and only when the current car is still locked. It logs a button
 * event, then opens the diamond page for car indexes 5 and 8, or asks the guide activity to buy
 * the current car.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GuideActivity;

class CarSelectActionClickListener implements View.OnClickListener {

    final CarSelectFragment owner;

    CarSelectActionClickListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!GameState.getCurrentCar().isUnlocked()) {
            if (owner.tracker != null)
                owner.tracker.track("race3d_button");
            // Cars 5 and 8 are never bought with coins, which matches updateCarInfo.
            if (GameState.getCarIndex() == 5 || GameState.getCarIndex() == 8) {
                ((GuideActivity)owner.getActivity()).openDiamondPage();
            } else {
                GuideActivity ga = owner.getGuideActivity();
                if (ga != null) {
                    ga.buyCurrentCar();
                }
            }
        }
    }
}
