/*
 * Confirm handler of the gold road ticket dialog. It closes the dialog, then passes the activity
 * behind it and the Alipay choice to GameState.requestTicketPurchase.
 */
package com.garriro.race2.data;

import android.content.ContextWrapper;

import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;

/**
 * Confirm of the gold road ticket panel: pays the ticket with diamonds or sends the purchase,
 * Alipay when chosen.
 */
class BuyGoldRoadListener implements ConfirmCallback {

    @Override
    public void onConfirmed(FeeAlertDialog sender) {
        // The dialog is dismissed before the request, and its context and Alipay flag are still
        // read after that.
        sender.dismiss();
        // The activity that shows the panel, which the payment needs: the dialog's own context is
        // a theme wrapper around it.
        GameState.requestTicketPurchase(((ContextWrapper) sender.getContext()).getBaseContext(), sender.isAlipayChecked());
    }
}
