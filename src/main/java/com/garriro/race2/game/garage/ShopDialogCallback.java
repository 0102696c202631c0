/*
 * Result handler tied to one fee dialog: code 2 credits the owner's pending pack, and code 3 shows
 * the dialog again only when ActivityInit.isReady accepts the activity and a dialog was given;
 * other codes are ignored.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class ShopDialogCallback implements ResultListener {
	
	final ChestFragment owner;

	private final FeeAlertDialog dialog;

	ShopDialogCallback(ChestFragment owner, FeeAlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onResult(int resultCode) {
		if (2 == resultCode) {
			owner.creditPendingPack();
		} else if (resultCode == 3 && ActivityInit.isReady(owner.getActivity())
				&& dialog != null) {
			dialog.show();
		}
	}
}
