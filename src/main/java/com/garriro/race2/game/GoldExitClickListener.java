/*
 * Routes the gold-mode end dialog's buttons by view id. Back goes to the hub through goBack; next
 * and restart both go through GoldActivity.handleRestartGame, which applies the gold road's entry
 * rules.
 */
package com.garriro.race2.game;

import android.view.View;

import com.xdsw.threeDs7sc.R;

class GoldExitClickListener implements View.OnClickListener {
    final GoldActivity activity;

    GoldExitClickListener(GoldActivity goldActivity) {
        this.activity = goldActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_back:
                this.activity.goBack();
                return;
            case R.id.btn_next_game:
                this.activity.handleRestartGame(false);
                return;
            case R.id.btn_restart_game:
                this.activity.handleRestartGame(true);
                return;
            default:
                return;
        }
    }
}
