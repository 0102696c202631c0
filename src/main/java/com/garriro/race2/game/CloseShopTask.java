/*
 * A Runnable that hides the gold activity's shop menu, by calling showShopMenu with false,
 * whenever it is run.
 */
package com.garriro.race2.game;

class CloseShopTask implements Runnable {
    final GoldActivity activity;

    CloseShopTask(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void run() {
        this.activity.showShopMenu(false);
    }
}
