/*
 * Forwards a fixed 2 to the PropBuyHelper's listener whatever result arrives, and does nothing
 * when the helper has no listener set.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

/**
 * The success message of a props purchase was closed: the helper's listener gets 2.
 */
class PropBuyDoneListener implements ResultListener {
	final PropBuyHelper owner;

	PropBuyDoneListener(PropBuyHelper propBuyHelper) {
		owner = propBuyHelper;
	}

	@Override
	public void onResult(int result) {
		if (owner.resultListener != null)
			owner.resultListener.onResult(2);
	}
}
