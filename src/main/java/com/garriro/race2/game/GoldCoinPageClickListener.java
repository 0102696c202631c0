/*
 * A click listener that makes GuideActivity open its gold coin page; it keeps the activity passed
 * in at construction.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class GoldCoinPageClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GoldCoinPageClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeat taps are dropped; otherwise the gold coin page opens.
        if (!ClickGuard.isFastClick()) {
            this.activity.openGoldCoinPage();
        }
    }
}
