/*
 * Reports a successful redemption back to the server on its own thread, sending the result's check
 * id and the code held by the owning ExchangeThread, so that thread can post its success message
 * without waiting.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.GameApplication;
import com.garriro.race2.ApiException;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.api.ApiClient;

class ExchangeSubmitThread extends Thread {
    
    final ExchangeThread exchangeThread;
    
    /**
     * 兑换结果
     */
    private final ExchangeResult result;

    /**
     * 构造提交兑换数据线程
     * 
     * @param result
     *            兑换结果
     */
    ExchangeSubmitThread(ExchangeThread exchangeThread, ExchangeResult result) {
        this.exchangeThread = exchangeThread;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            ApiClient.verifyExcode((GameApplication)exchangeThread.dialog.context.getApplicationContext(), result.getCheckId(), exchangeThread.excode);
        } catch (ApiException e) {
            RedeemCodeDialog.logger.error(e);
        }
    }
}
