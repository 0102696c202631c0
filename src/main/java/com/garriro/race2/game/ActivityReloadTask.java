package com.garriro.race2.game;

class ActivityReloadTask implements Runnable {
    final GoldActivity activity;

    ActivityReloadTask(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void run() {
        this.activity.showShopMenu(false);
    }
}
