/*
 * Handles the result of the double-coin purchase in the gold screen. On code 2 it records the
 * item's price as a cost, posts message 8 to the activity handler with twice the last run's coins,
 * and adds that run's coins again to the totals. On code 3 it re-shows the fee dialog, but only if
 * the activity is ready.
 */
package com.garriro.race2.game;

import android.os.Bundle;
import android.os.Message;

import com.garriro.race2.config.ShopCatalog;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class DoubleCoinCallback implements ResultListener {
    final GoldActivity activity;
    private final FeeAlertDialog dialog;

    DoubleCoinCallback(GoldActivity goldActivity, FeeAlertDialog feeAlertDialog) {
        this.activity = goldActivity;
        this.dialog = feeAlertDialog;
    }

    @Override
    public void onResult(int codeType) {
        if (codeType == 2) {
            StatsManager.getInstance().recordCost(CostType.COST_GOLD_DOUBLE_COIN, ShopCatalog.doubleCoinItem.getPrice());
            Bundle bundle = new Bundle();
            // The doubled amount is computed here, before addCoins and addLastRunCoins run, so the
            // message carries the pre-update value times two; for example, 40 coins gives 80.
            bundle.putInt("aGoldCoin", GameState.getLastRunCoins() * 2);
            Message msg = new Message();
            msg.what = 8;
            msg.setData(bundle);
            this.activity.handler.sendMessage(msg);
            // Both calls take the same pre-update last-run value, because neither has changed it
            // yet when its argument is read.
            GameState.addCoins(GameState.getLastRunCoins(), false);
            GameState.addLastRunCoins(GameState.getLastRunCoins());
            // The best-run check reads the last-run coins after they have been updated.
            if (GameState.getLastRunCoins() > GameState.bestRunCoins) {
                GameState.bestRunCoins = GameState.getLastRunCoins();
            }
        } else if (codeType == 3 && ActivityInit.isReady(this.activity) && this.dialog != null) {
            this.dialog.show();
        }
    }
}
