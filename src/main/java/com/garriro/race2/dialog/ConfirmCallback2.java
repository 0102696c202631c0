package com.garriro.race2.dialog;

class ConfirmCallback2 implements ConfirmCallback {
	final PropBuyHelper owner;

	ConfirmCallback2(PropBuyHelper propBuyHelper) {
		owner = propBuyHelper;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		owner.showBuyDialog(owner.position, owner.propItem, dialog);
	}}
