/*
 * Turns ExchangeThread results into UI on the handler's looper thread: what 0 is a successful
 * redeem, shown as a summary dialog after closing the progress and redeem dialogs; what 2 is a
 * failure, shown as a toast of the server code or, with no result, a no-network notice. Messages
 * are ignored once the dialog has been collected or the exchange was cancelled.
 */
package com.garriro.race2.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.util.StringUtils;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

import java.lang.ref.WeakReference;

class ExchangeHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep a closed dialog from being collected.
     */
    WeakReference dialogRef;
    
    ExchangeHandler(RedeemCodeDialog dialog) {
        dialogRef = new WeakReference(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        RedeemCodeDialog dialog = (RedeemCodeDialog)dialogRef.get();
        ExchangeResult result = (ExchangeResult)msg.obj;
        if (dialog == null) {
            return;
        }
        if (msg.what == 0) {
            // A cancelled exchange has already been reported by ExchangeCancelListener, so late
            // results are dropped.
            if (dialog.exchangeProgress.cancelled) {
                return;
            }
            if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
                dialog.progressDialog.dismiss();
            }
            dialog.dismiss();
            // Builds one line each for the title, every award, the cleaned footer and every bonus
            // award.
            StringBuffer items = new StringBuffer();
            items.append(result.getTitle() + "\n");
            int i = 0;
            for (i = 0; i < result.getAwards().size(); i++) {
                AwardItem item = (AwardItem)result.getAwards().get(i);
                items.append(item.getDescription() + "\n");
            }
            items.append(StringUtils.clean(result.getFooter()) + "\n");
            for (i = 0; i < result.getBonusAwards().size(); i++) {
                AwardItem item = (AwardItem)result.getBonusAwards().get(i);
                items.append(item.getDescription() + "\n");
            }
            // Removes the final newline: title "T", award "A", footer "F" and no bonus give
            // "T\nA\nF\n", trimmed to "T\nA\nF".
            items.delete(items.length() - 1, items.length());
            final ConfirmDialog alert = new ConfirmDialog(dialog.context, 
                    dialog.context.getString(R.string.tip), 
                    items.toString());
            alert.getCancelButton().setVisibility(View.GONE);
            alert.setConfirmText(R.string.confirm);
            alert.setConfirmClickListener(new ResultDismissListener(this, alert));
            alert.show();
        }
        else if (msg.what == 2) {
            if (dialog.exchangeProgress.cancelled) {
                return;
            }
            if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
                dialog.progressDialog.dismiss();
            }
            // A null result comes from sendEmptyMessage, used for a null server response or an
            // ApiException.
            if (result != null) {
                ToastUtil.show(dialog.context, result.getCode()); 
            }
            else {
                ConfirmDialog alert = new ConfirmDialog(dialog.context, 
                        dialog.context.getString(R.string.tip), 
                        dialog.context.getString(R.string.exchange_no_network, GameState.getHelpTel()));
                alert.getCancelButton().setVisibility(View.GONE);
                alert.setConfirmText(R.string.confirm);
                alert.show();
            }
        }
    }
}
