/*
 * Handles the outcome reported through aj.a for a diamond purchase. It reads the "result",
 * "real_fee_value" and "real_fee_type" entries of the map, credits diamonds or coins on success,
 * shows a toast or dialog, and reports 0, 2 or 3 through onPayResult.
 */
package com.garriro.race2.activity;

import com.garriro.race2.config.AppConfig;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.StringUtils;
import com.garriro.race2.util.ToastUtil;
import com.gmogame.a.aj;
import com.xdsw.threeDs7sc.R;

import java.util.Map;

class ShopPaymentResultCallback implements aj {

    ShopPaymentResultCallback(ShopActivity provider, CarInfo provider2) {
        this.activity = provider;
        this.item = provider2;
    }

    @Override
    public void a(String providerName, String instrumentType, String feeId, String msg, Map result) {
        String fee;
        String transactionResult = (String) result.get("result");
        // An empty or missing fee value counts as "0". A non-numeric value makes Integer.parseInt
        // throw NumberFormatException, which is not caught here.
        int amount = Integer.parseInt((String) StringUtils.defaultIfEmpty((CharSequence) (String) result.get("real_fee_value"), (CharSequence) "0"));
        // "success" only counts when the fee is above 0. A success with a fee of 0, or a missing
        // "result", falls through to the error branch below.
        if (("success".equals(transactionResult)) && (amount > 0)) {
            fee = (String) result.get("real_fee_type");
            // The fee-type check ignores case, so "noservice" also ends with the alert and result
            // 3.
            if ("NOSERVICE".equalsIgnoreCase(fee)) {
                ToastUtil.showAlert(this.activity, R.string.buy_no_service);
                this.activity.onPayResult(3);
            } else {
                StatsManager.getInstance().recordCost(this.activity.statsCategory, this.item.getId());
                // In simpleMode the credit is diamonds. Otherwise the same count goes through
                // GameState.toScoreUnits and is added as coins with the flag set to true.
                if (AppConfig.simpleMode) {
                    GameState.addDiamonds(this.item.getGiftDiamonds() + this.item.getDiamonds(), false);
                } else {
                    GameState.addCoins(GameState.toScoreUnits((long) (this.item.getGiftDiamonds() + this.item.getDiamonds())), true);
                }
                ShopPurchaseDialogs purchaseDialogs = new ShopPurchaseDialogs(this.activity);
                // When newbieDone is set, it is cleared and the same amount is credited a second
                // time, this time with the flag false.
                if (GameState.newbieDone) {
                    GameState.newbieDone = false;
                    if (AppConfig.simpleMode) {
                        GameState.addDiamonds(this.item.getGiftDiamonds() + this.item.getDiamonds(), false);
                    } else {
                        long gold = GameState.toScoreUnits((long) (this.item.getGiftDiamonds() + this.item.getDiamonds()));
                        GameState.addCoins(gold, false);
                    }
                }

                purchaseDialogs.showDiamondBuySuccess();
                this.activity.onPayResult(0);
                // The diamond delta is the same sum credited above, so the count animation ends on
                // the new balance.
                this.activity.animateBalances(0, this.item.getGiftDiamonds() + this.item.getDiamonds());
            }
        } else if ("cancel".equals(transactionResult)) {
            ToastUtil.show(this.activity, R.string.diamond_buy_cancel);
            this.activity.onPayResult(2);
        } else {
            new ShopPurchaseDialogs(this.activity).showDiamondBuyError();
            this.activity.onPayResult(3);
        }
    }

    private final CarInfo item;
    final ShopActivity activity;
}
