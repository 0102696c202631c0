/*
 * Close button for the shop: sets exchange state 2 through ShopActivity, then finishes the
 * activity.
 */
package com.garriro.race2.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final ShopActivity activity;
	
	CloseClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		ShopActivity.updateExchangeState(activity, 2);
		activity.finish();
	}

}
