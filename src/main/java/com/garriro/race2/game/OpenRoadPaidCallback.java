/*
 * Handles the open-road payment result. Code 2 resets the gold road cooldown, adds 50000 coins and
 * shows the success dialog. Code 3 shows the fee dialog again when the activity is ready, and any
 * other code is ignored.
 */
package com.garriro.race2.game;

import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class OpenRoadPaidCallback implements ResultListener {
    final GoldActivity activity;
    private final FeeAlertDialog dialog;

    OpenRoadPaidCallback(GoldActivity goldActivity, FeeAlertDialog feeAlertDialog) {
        this.activity = goldActivity;
        this.dialog = feeAlertDialog;
    }

    @Override
    public void onResult(int codeType) {
        if (codeType == 2) {
            GameState.resetGoldRoadCooldown();
            GameState.addCoins(50000L, true);
            new ShopPurchaseDialogs(this.activity).showDiamondBuySuccess();
        } else if (codeType == 3 && ActivityInit.isReady(this.activity) && this.dialog != null) {
            this.dialog.show();
        }
    }

}
