package com.garriro.race2.game;

import com.garriro.race2.game.garage.ChestFragment;

class PropsRewardTask implements Runnable {
    final GuideActivity activity;

    PropsRewardTask(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Requires currentFragment to be a ChestFragment, else the cast throws.
     */
    @Override
    public void run() {
        ((ChestFragment)this.activity.currentFragment).getViews().showReward("props");
    }
}
