/*
 * Background call to ApiClient.verifyExcode with the result's check id and the redeemed code.
 * ExchangeThread starts it when needsReport() is true, nothing waits for it, and an ApiException
 * is only logged.
 */
package com.garriro.race2.activity;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.api.ApiClient;

class ExchangeReportThread extends Thread {
	
	final ExchangeThread exchangeThread;
	
	private final ExchangeResult exchangeResult;

	ExchangeReportThread(ExchangeThread exchangeThread, ExchangeResult exchangeResult) {
		this.exchangeThread = exchangeThread;
		this.exchangeResult = exchangeResult;
	}
	
	@Override
	public void run() {
		try {
			ApiClient.verifyExcode((GameApplication) exchangeThread.activity.getApplicationContext(), exchangeResult.getCheckId(), 
					exchangeThread.exchangeCode);
		} catch (ApiException e) {
			ShopActivity.log.error(e);
		}
	}

}
