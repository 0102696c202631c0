/*
 * Dismisses the confirmed fee alert, then has the PropBuyHelper show its buy dialog for the
 * helper's stored position and item, handing the dismissed alert along.
 */
package com.garriro.race2.dialog;

class PropBuyConfirmCallback implements ConfirmCallback {
	final PropBuyHelper owner;

	PropBuyConfirmCallback(PropBuyHelper propBuyHelper) {
		owner = propBuyHelper;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		owner.showBuyDialog(owner.position, owner.propItem, dialog);
	}}
