/*
 * Runnable posted 500 ms after onResume that shows and resumes the car's GL view.
 */
package com.garriro.race2.game.garage;

class ResumeSurfaceTask implements Runnable {

    final CarSelectFragment owner;

    ResumeSurfaceTask(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.showSurface();
    }
}
