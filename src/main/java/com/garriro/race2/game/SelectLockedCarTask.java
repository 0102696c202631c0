/*
 * When run, this task moves the guide activity's car selection to the entry after lockedCarIndex,
 * after setting the page to 0. For example, a lockedCarIndex of 4 selects car 5.
 */
package com.garriro.race2.game;

import com.garriro.race2.game.garage.CarSelectFragment;

class SelectLockedCarTask implements Runnable {
    final GuideActivity activity;

    SelectLockedCarTask(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Needs a CarSelectFragment as current. Returns to page 0 and selects the car after
     * lockedCarIndex.
     */
    @Override
    public void run() {
        ((CarSelectFragment)this.activity.currentFragment).setPage(0);
        ((CarSelectFragment)this.activity.currentFragment).selectCar(this.activity.lockedCarIndex + 1);
    }
}
