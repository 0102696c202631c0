package com.garriro.race2.game;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final GuideActivity activity;

    StartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Despite the name, this handles going back a tab.
     */
    @Override
    public void onClick(View view) {
        this.activity.handleBackTab();
    }
}
