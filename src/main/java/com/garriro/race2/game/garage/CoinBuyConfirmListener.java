/*
 * Keeps the CarInfo of the chosen pack from construction. On confirm it dismisses the fee dialog
 * and gives ChestFragment that pack, the payment choice and the dialog itself.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.model.CarInfo;

/**
 * Confirm of a coin pack's fee dialog: the pack is bought with the payment the dialog shows.
 */
class CoinBuyConfirmListener implements ConfirmCallback {
    final ChestFragment owner;
    private final CarInfo carInfo;

    CoinBuyConfirmListener(ChestFragment owner, CarInfo carInfo) {
        this.owner = owner;
        this.carInfo = carInfo;
    }

    @Override
    public void onConfirmed(FeeAlertDialog dialog) {
        // The payment choice is read after dismiss, so the dialog must keep its checked state once
        // closed.
        dialog.dismiss();
        owner.confirmChestPurchase(dialog.isAlipayChecked(), carInfo, dialog);
    }
}
