/*
 * Holds the GuideActivity and forwards every click to its handleBackTab, with no fast-click check.
 */
package com.garriro.race2.game;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GuideActivity activity;

    BackClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Goes back a tab, as the back key does.
     */
    @Override
    public void onClick(View view) {
        this.activity.handleBackTab();
    }
}
