/*
 * Opens the customer service screen on each click that ClickGuard does not mark as a fast repeat.
 * It tracks the press first whenever a tracker exists.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.util.ActivityLauncher;
import com.garriro.race2.util.ClickGuard;

class HelpClickListener implements View.OnClickListener {
    final GuideActivity activity;

    HelpClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null tracker skips tracking, but openCustomerService still receives that tracker.
        if (!ClickGuard.isFastClick()) {
            if (this.activity.tracker != null) {
                this.activity.tracker.track("race3d_button");
            }

            // The activity itself serves as the launch context.
            ActivityLauncher.openCustomerService(this.activity, this.activity.tracker);
        }
    }
}
