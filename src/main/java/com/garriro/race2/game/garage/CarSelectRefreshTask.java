/*
 * Posted by scheduleRefresh. It calls refreshView, which already animates the bars, and then
 * updateProgressAnimation again.
 */
package com.garriro.race2.game.garage;

class CarSelectRefreshTask implements Runnable {

    final CarSelectFragment owner;

    CarSelectRefreshTask(CarSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.refreshView(0);
        owner.updateProgressAnimation();
    }
}
