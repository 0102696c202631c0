/*
 * Runnable that calls refresh on the holder's owner whenever it runs, so whoever posts it chooses
 * when and on which thread the refresh happens.
 */
package com.garriro.race2.activity;

class ShopRefreshRunnable implements Runnable {

    ShopRefreshRunnable(ShopRefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.owner.refresh();
    }
    final ShopRefreshHolder holder;
}
