/*
 * Forwards the shortfall fee dialog's confirm to onUpgradeRequested, dismissing it first and
 * passing the pendingPrice and carInfo that tryUpgrade stored.
 */
package com.garriro.race2.dialog;

/** 点击确定时回调处理函数 **/
class ConfirmUpgradeListener implements ConfirmCallback {
	final DriverUpgradeDialog owner;

	ConfirmUpgradeListener(DriverUpgradeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmed(FeeAlertDialog dialog) {
		dialog.dismiss();
		owner.onUpgradeRequested(owner.pendingPrice, owner.carInfo, dialog);
	}
}
