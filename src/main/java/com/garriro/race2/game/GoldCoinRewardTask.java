/*
 * When run, shows the "goldCoin" reward on the activity's current fragment, which must then be a
 * ChestFragment.
 */
package com.garriro.race2.game;

import com.garriro.race2.game.garage.ChestFragment;

class GoldCoinRewardTask implements Runnable {
    final GuideActivity activity;

    GoldCoinRewardTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((ChestFragment)this.activity.currentFragment).getViews().showReward("goldCoin");
    }
}
