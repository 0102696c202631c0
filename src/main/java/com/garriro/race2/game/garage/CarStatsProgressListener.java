/*
 * Per-frame callback of the stat animation started by updateProgressAnimation. Each bar that
 * exists gets its main progress interpolated from the saved stat to the current stat. The speed,
 * acceleration and handling bars also get second and third layers scaled by progress.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.FrameCallback;

class CarStatsProgressListener implements FrameCallback {

    final CarSelectFragment owner;

    CarStatsProgressListener(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFrame(float progress, long estTimeLeftMillis) {
        if (owner.panel.maxSpeedBar != null) {
            owner.panel.maxSpeedBar.setSecProgress(
                    (int)(GameState.getCurrentCar().getUpgradedSpeed() * progress) + owner.bonusOffset);
            owner.panel.maxSpeedBar.setThdProgress(
                    (int)(GameState.getSpeedBonus() * progress));
            owner.panel.maxSpeedBar.setProgress(owner.interpolateSpeed(progress));
        }
        if (owner.panel.addSpeedBar != null) {
            owner.panel.addSpeedBar.setSecProgress(
                    (int)((100-GameState.getCurrentCar().getBaseAcceleration()) * progress));
            owner.panel.addSpeedBar.setThdProgress(
                    (int)(GameState.getHandlingBonus() * progress));
            owner.panel.addSpeedBar.setProgress(owner.interpolateAcceleration(progress));
        }
        if (owner.panel.degreeWearBar != null) {
            owner.panel.degreeWearBar.setProgress(owner.interpolateWear(progress));
        }
        if (owner.panel.manipulatBar != null) {
            owner.panel.manipulatBar.setSecProgress(
                    (int)(GameState.getCurrentCar().getUpgradedHandling() * progress));
            owner.panel.manipulatBar.setThdProgress(
                    (int)(GameState.getBrakeBonus() * progress));
            owner.panel.manipulatBar.setProgress(owner.interpolateHandling(progress));
        }
    }

}
