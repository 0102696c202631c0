/*
 * Claim button of the starter pack dialog. It grants coins, rockets, safes and speeds, plus
 * diamonds in debug builds. Every grant passes false, and one saveAll stores them all.
 */
package com.garriro.race2.game;

import android.view.View;

import com.garriro.race2.config.AppConfig;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ConfirmDialog;

class StarterPackClickListener implements View.OnClickListener {
    final GuideActivity activity;
    private final ConfirmDialog dialog;

    StarterPackClickListener(GuideActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Grants the starter pack in one go. Gold is added only in debug builds.
     */
    @Override
    public void onClick(View view) {
        this.activity.tracker.track("race3d_button");
        this.dialog.dismiss();
        GameState.addCoins(100000, false);
        if(AppConfig.debug) {
            GameState.addDiamonds(10, false);
        }
        // For example, a claim in a non-debug build adds 100000 coins, 5 rockets, 5 safes and 5
        // speeds, and no diamonds.
        GameState.addRockets(5, false);

        GameState.addSafes(5, false);
        GameState.addSpeeds(5, false);

        // vipEnabled (the starter-pack flag) is cleared before saveAll runs.
        GameState.vipEnabled = false;
        GameState.saveAll();

        // Refreshes the tab so the new amounts show, then opens the notice.
        this.activity.refreshCurrentTab(0);
        // The notice opens after the refresh, with false and "1", so it appears over the updated
        // tab.
        GuideActivity.runShowNoticeDialog(this.activity, false, "1");
    }
}
