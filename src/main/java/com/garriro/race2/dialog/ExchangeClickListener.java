/*
 * Handles the redeem button: reads the code field, rejects codes under eight characters, shows a
 * no-network notice when offline, and otherwise shows a progress dialog the back key can cancel
 * and starts an ExchangeThread whose outcome arrives through ExchangeHandler.
 */
package com.garriro.race2.dialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.garriro.race2.GameApplication;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;
import com.garriro.race2.util.StringUtils;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

class ExchangeClickListener implements View.OnClickListener {

    final RedeemCodeDialog dialog;
    
    ExchangeClickListener(RedeemCodeDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        // Dropping fast repeat taps keeps one tap from launching a second exchange thread.
        if (ClickGuard.isFastClick()) {
            return;
        }
        dialog.codeInput = (EditText)dialog.findViewById(R.id.excode);
        String excode = dialog.codeInput.getText().toString();
        // Empty or short codes are rejected: "ABC1234" has 7 characters and gets the error toast
        // without any network work.
        if (StringUtils.isEmpty(excode) || excode.length() < 8) {
            ToastUtil.show(dialog.context, R.string.exchange_excode_error);
        }
        else {
            final GameApplication app = (GameApplication)dialog.context.getApplicationContext();
            if (!app.isNetworkAvailable()) {
                ConfirmDialog alert = new ConfirmDialog(dialog.context, 
                        dialog.context.getString(R.string.tip), 
                        dialog.context.getString(R.string.exchange_no_network, GameState.getHelpTel()));
                alert.getCancelButton().setVisibility(View.GONE);
                alert.setConfirmText(R.string.confirm);
                alert.show();
            }
            else {
                dialog.progressDialog = ProgressDialog.show(dialog.context, null, 
                        dialog.context.getString(R.string.exchange_siging, GameState.getHelpTel()), true, true);
                // Cancelable is true but outside touches are disabled, so the back key, not an
                // outside tap, cancels it and triggers ExchangeCancelListener.
                dialog.progressDialog.setCanceledOnTouchOutside(false);
                dialog.progressDialog.setOnCancelListener(new ExchangeCancelListener(this));
                dialog.exchangeProgress = new ExchangeThread(dialog);
                // excode must be set before start, since run reads it on the new thread.
                dialog.exchangeProgress.excode = excode;
                dialog.exchangeProgress.start();
            }
        }
    }
}
