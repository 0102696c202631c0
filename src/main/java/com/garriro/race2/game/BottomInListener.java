/*
 * Attached to an animation, it calls GuideActivity.endBottomAnimation once that animation ends, so
 * the activity's next step waits until the animation has finished.
 */
package com.garriro.race2.game;

import android.view.animation.Animation;

class BottomInListener implements Animation.AnimationListener {
    final GuideActivity activity;

    BottomInListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the end of the animation matters, so start and repeat stay empty.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.endBottomAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
