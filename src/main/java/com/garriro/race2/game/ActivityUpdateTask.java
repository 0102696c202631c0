package com.garriro.race2.game;

class ActivityUpdateTask implements Runnable {
    final GoldActivity activity;

    ActivityUpdateTask(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void run() {
        this.activity.refreshViews();
    }
}
