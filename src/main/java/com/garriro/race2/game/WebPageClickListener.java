/*
 * Button listener that asks GuideActivity to open its web page. Which page opens and how it is
 * shown are decided there.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class WebPageClickListener implements View.OnClickListener {
    final GuideActivity activity;

    WebPageClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeat taps are dropped before the web page opens.
        if (!ClickGuard.isFastClick()) {
            this.activity.openWebPage();
        }
    }
}
