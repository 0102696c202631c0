/*
 * Submit handler for the redeem-code panel. It ignores rapid repeat clicks. A code shorter than
 * eight characters, or a missing network, gets a toast and exchange state 3. Otherwise it shows a
 * cancelable progress dialog and starts an ExchangeThread that carries the code.
 */
package com.garriro.race2.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.garriro.race2.GameApplication;
import com.garriro.race2.util.ClickGuard;
import com.garriro.race2.util.StringUtils;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

class ExchangeClickListener implements View.OnClickListener {
	
	final ShopActivity activity;

	ExchangeClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (!ClickGuard.isFastClick()) {
			String exCode = this.activity.viewHolder.codeInput.getText().toString();
			// Length check: "ABCD1234" passes, while "ABC1234" has seven characters and is
			// rejected.
			if (StringUtils.isEmpty(exCode) || exCode.length() < 8) {
				ToastUtil.show(this.activity, R.string.exchange_excode_error);
				ShopActivity.updateExchangeState(activity, 3);
			} else if (!((GameApplication) this.activity.getApplicationContext()).isNetworkAvailable()) {
				ToastUtil.show(this.activity, R.string.sign_no_network);
				ShopActivity.updateExchangeState(activity, 3);
			} else {
				this.activity.progressDialog = ProgressDialog.show(activity, null, 
						this.activity.getString(R.string.exchange_siging), true, true);
				// Only the back key can cancel the dialog, which runs ExchangeCancelListener;
				// touches outside it are ignored.
				this.activity.progressDialog.setCanceledOnTouchOutside(false);
				this.activity.progressDialog.setOnCancelListener(new ExchangeCancelListener(this));
				this.activity.exchangeThread = new ExchangeThread(this.activity);
				this.activity.exchangeThread.exchangeCode = exCode;
				this.activity.exchangeThread.start();
			}
		}
	}

}
