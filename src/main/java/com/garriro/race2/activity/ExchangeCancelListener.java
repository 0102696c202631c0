/*
 * Runs when the exchange progress dialog is cancelled. It sets the running ExchangeThread's
 * cancelled flag and interrupts the thread, so the thread and ExchangeHandler both drop any late
 * result, then shows a toast, sets exchange state 2 and logs.
 */
package com.garriro.race2.activity;

import android.content.DialogInterface;

import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

class ExchangeCancelListener implements DialogInterface.OnCancelListener {
	
	final ExchangeClickListener listener;

	ExchangeCancelListener(ExchangeClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if (this.listener.activity.exchangeThread != null) {
			this.listener.activity.exchangeThread.cancelled = true;
			this.listener.activity.exchangeThread.interrupt();
		}
		ToastUtil.show(this.listener.activity, R.string.exchange_cancel);
		ShopActivity.updateExchangeState(this.listener.activity, 2);
		ShopActivity.log.info("User cancel exchange!");
	}

}
