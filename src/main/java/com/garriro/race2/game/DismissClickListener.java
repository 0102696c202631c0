package com.garriro.race2.game;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final GoldActivity activity;

    DismissClickListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.progressDialog.dismiss();
        this.activity.showMainMenu(false);
    }
}
