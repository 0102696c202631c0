/*
 * The second step of paying for a refit, run when the player confirms the fee dialog. The upgrade
 * item's price is converted to diamonds. Enough diamonds pays and finishes through the activity;
 * too few starts a purchase request, whose result listener receives both the activity and the
 * dialog.
 */
package com.garriro.race2.activity;

import com.garriro.race2.config.ShopCatalog;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;

/**
 * Confirm of the refit fee dialog: pays the refit with diamonds, or without enough diamonds asks
 * for a purchase whose result comes to RefitDialogStateListener.
 */
class RefitFeeConfirmCallback implements ConfirmCallback {

    RefitFeeConfirmCallback(RefitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed(FeeAlertDialog sender) {
        // The dialog is closed before either branch, but it is still passed on to the purchase
        // listener.
        sender.dismiss();
        int diamonds = GameState.getDiamondPrice(ShopCatalog.getUpgradeItem().getPrice());
        if (GameState.getDiamondAmount() >= diamonds) {
            GameState.useDiamonds(diamonds, false);
            this.activity.onPaymentSuccess();
        } else {
            ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(this.activity);
            dialogs.setCallback(new RefitDialogStateListener(this.activity, sender));
            // The request type starts from REFIT_REQUEST and is adjusted by whether the dialog's
            // Alipay option is checked.
            dialogs.sendRequest(dialogs.adjustForFlag(sender.isAlipayChecked(), RefitActivity.REFIT_REQUEST),
                    ShopCatalog.getUpgradeItem().getPrice());
        }
    }
    final RefitActivity activity;
}
