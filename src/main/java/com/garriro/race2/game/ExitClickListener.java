/*
 * Routes the end dialog's clicks by view id to the main activity. Next game calls
 * handleRestartGame(false), restart calls handleRestartGame(true), and every other id falls to
 * goBack.
 */
package com.garriro.race2.game;

import android.view.View;

import com.xdsw.threeDs7sc.R;

/**
 * The end dialog's buttons of a race: back to the hub, the next road, or the same road again.
 */
class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_game:
                this.activity.handleRestartGame(false);
                return;
            case R.id.btn_restart_game:
                this.activity.handleRestartGame(true);
                return;
            default:
                // btn_go_back and the back key
                this.activity.goBack();
                return;
        }
    }
}
