/*
 * When run, shows the "diamond" reward on the activity's current fragment, which must then be a
 * ChestFragment.
 */
package com.garriro.race2.game;

import com.garriro.race2.game.garage.ChestFragment;

class DiamondRewardTask implements Runnable {
    final GuideActivity activity;

    DiamondRewardTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((ChestFragment)this.activity.currentFragment).getViews().showReward("diamond");
    }
}
