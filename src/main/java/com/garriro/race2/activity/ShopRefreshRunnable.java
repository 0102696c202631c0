package com.garriro.race2.activity;

class ShopRefreshRunnable implements Runnable {

    ShopRefreshRunnable(ShopRefreshHolder provider) {
        this.holder = provider;
    }

    @Override
    public void run() {
        this.holder.owner.refresh();
    }
    final ShopRefreshHolder holder;
}
