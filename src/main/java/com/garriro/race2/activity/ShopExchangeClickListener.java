/*
 * Confirm button for trading diamonds for coins. It credits the exchange's coins plus extra coins,
 * spends its diamond cost, reports result 1, refreshes the second tab and animates both balances.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.model.DiamondExchange;

class ShopExchangeClickListener implements View.OnClickListener {

    ShopExchangeClickListener(ShopActivity activity, ConfirmDialog dialog, DiamondExchange exchange) {
        this.activity = activity;
        this.dialog = dialog;
        this.exchange = exchange;
    }

    @Override
    public void onClick(View v) {
        // The balances change before animateBalances runs. This order matters because the count
        // animators read the already-updated totals and subtract the deltas passed here. The
        // diamond delta is negative, so its label counts down.
        this.dialog.dismiss();
        GameState.addCoins(this.exchange.getCoins() + this.exchange.getExtraCoins(), false);
        GameState.useDiamonds(this.exchange.getDiamondCost(), false);
        this.activity.onPayResult(1);
        this.activity.viewHolder.tabTwoAdapter.notifyDataSetChanged();
        this.activity.animateBalances(this.exchange.getCoins() + this.exchange.getExtraCoins(), -this.exchange.getDiamondCost());
    }
    private final ConfirmDialog dialog;
    private final DiamondExchange exchange;
    final ShopActivity activity;
}
