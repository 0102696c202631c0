/*
 * Opens ShopActivity from the guide screen. It logs a button event first, then slides the new
 * screen in from the right while the old one leaves to the left.
 */
package com.garriro.race2.game;

import android.content.Intent;
import android.view.View;

import com.garriro.race2.activity.ShopActivity;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

/**
 * The top bar's diamond count opens the shop (diamond packs, exchange, redeem code).
 */
class OpenShopClickListener implements View.OnClickListener {
    final GuideActivity activity;

    OpenShopClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ClickGuard drops a tap that follows another too quickly, so a double tap starts the shop
        // activity only once.
        if (!ClickGuard.isFastClick()) {
            this.activity.tracker.track("race3d_button");
            this.activity.startActivity(new Intent(this.activity, ShopActivity.class));
            this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }
}
