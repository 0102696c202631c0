/*
 * A Runnable that holds one guide activity, fixed at construction, and calls its
 * endBottomAnimation each time it runs.
 */
package com.garriro.race2.game;

class EndBottomAnimationTask implements Runnable {
    final GuideActivity activity;

    EndBottomAnimationTask(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Posted so the bottom animation ends on a later pass.
     */
    @Override
    public void run() {
        this.activity.endBottomAnimation();
    }
}
