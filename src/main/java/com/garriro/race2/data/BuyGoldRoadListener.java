package com.garriro.race2.data;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

/**
 * Confirm of the gold road ticket panel: pays the ticket with diamonds or sends the purchase,
 * Alipay when chosen.
 */
class BuyGoldRoadListener implements ConfirmCallback {

    @Override
    public void onConfirmed(FeeAlertDialog sender) {
        sender.dismiss();
        GameState.requestTicketPurchase(sender.getContext(), sender.isAlipayChecked());
    }
}
