/*
 * Calls GuideActivity.showBottomPanel when the animation it is attached to ends, so the panel is
 * shown only after that animation has finished rather than while it runs.
 */
package com.garriro.race2.game;

import android.view.animation.Animation;

class BottomOutListener implements Animation.AnimationListener {
    final GuideActivity activity;

    BottomOutListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the end of the animation matters, so start and repeat stay empty.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.showBottomPanel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
