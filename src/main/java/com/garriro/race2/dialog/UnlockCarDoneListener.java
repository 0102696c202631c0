package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

/**
 * Reports result 0 to the callback of the ShopPurchaseDialogs that built the buy-car dialog,
 * whatever value the unlock message reported.
 */
class UnlockCarDoneListener implements ResultListener {
	final UnlockCarCallback owner;

	UnlockCarDoneListener(UnlockCarCallback unlockCarCallback) {
		owner = unlockCarCallback;
	}

	@Override
	public void onResult(int result) {
		if(owner.owner.callback != null) owner.owner.callback.onResult(0);
	}}
