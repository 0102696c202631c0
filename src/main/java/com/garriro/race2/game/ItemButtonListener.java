/*
 * Forwards a tap on one of the gold run's overlay buttons to GoldActivity.onItemButton, with that
 * button's fixed index from 0 to 3.
 */
package com.garriro.race2.game;

import android.view.View;

class ItemButtonListener implements View.OnClickListener {
    final GoldActivity activity;
    private final int index;

    ItemButtonListener(GoldActivity goldActivity, int index) {
        this.activity = goldActivity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.activity.onItemButton(this.index);
    }
}
