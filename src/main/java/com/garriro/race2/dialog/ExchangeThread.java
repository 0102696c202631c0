/*
 * Runs the redeem request off the UI thread and posts the outcome to the dialog's exchangeCallback
 * handler: what 0 with the result for status "0" or "1", what 2 with the result for other
 * statuses, and an empty what 2 for a null result or an ApiException. On success it also stores
 * today's exchange date, applies the awards and may start an ExchangeSubmitThread.
 */
package com.garriro.race2.dialog;

import android.os.Message;

import com.garriro.race2.GameApplication;
import com.garriro.race2.ApiException;
import com.garriro.race2.data.DeviceStore;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.api.ApiClient;
import com.garriro.race2.api.HttpHelper;
import com.garriro.race2.user.DateUtil;

class ExchangeThread extends Thread {
    String excode;

    /**
     * Set from the UI thread by ExchangeCancelListener and checked before the request, after it,
     * and again before posting success.
     */
    boolean cancelled;
    
    final RedeemCodeDialog dialog;

    ExchangeThread(RedeemCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            // When already cancelled or HttpHelper reports no network, run ends without posting
            // any message.
            if (!cancelled && HttpHelper.isNetworkAvailable((GameApplication)dialog.context.getApplicationContext())) {
                ExchangeResult result = ApiClient.redeemCode((GameApplication)dialog.context.getApplicationContext(), excode);
                
                if (result == null) {
                    dialog.exchangeCallback.sendEmptyMessage(2);
                    return;
                }
                if (!cancelled) {
                    final DeviceStore deviceStore = DeviceStore.getInstance(dialog.context);

                    // User id and player id are applied for every result that was not cancelled,
                    // before the status is checked.
                    GameState.setUserId(result.getUserId());
                    GameState.playerId = result.getPlayerId();
                    // Both "0" and "1" count as success; any other code, e.g. "5", goes to the
                    // what 2 branch with the result attached.
                    if ("0".equals(result.getCode()) || "1".equals(result.getCode())) {
                        deviceStore.setExchangeDate(DateUtil.getToday());
                        Message message = new Message();
                        message.obj = result;
                        message.what = 0;
                        if (!cancelled) {
                            if (null != result.getAwards() && !result.getAwards().isEmpty()) {
                                GameState.applyRewards(result.getAwards());
                            }

                            // 将物品发送服务器进行验证
                            if (result.needsReport()) {
                                // Started before the success message is posted, so the report runs
                                // in parallel with the UI update.
                                new ExchangeSubmitThread(this, result).start();
                            }
                            dialog.exchangeCallback.sendMessage(message);
                        }
                    } else {
                        Message message = new Message();
                        message.obj = result;
                        message.what = 2;
                        dialog.exchangeCallback.sendMessage(message);
                    }
                }
            }
        } catch (ApiException e) {
            dialog.exchangeCallback.sendEmptyMessage(2);
        }
    }
}
