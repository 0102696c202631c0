package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

/**
 * Used by unlockCar: it passes result 0 to the owner's callback, whatever value the unlock message
 * reported.
 */
class UnlockCarListener implements ResultListener {
	final ShopPurchaseDialogs owner;

	UnlockCarListener(ShopPurchaseDialogs shopPurchaseDialogs) {
		owner = shopPurchaseDialogs;
	}

	@Override
	public void onResult(int result) {
		if(owner.callback != null) owner.callback.onResult(0);
	}
}
