/*
 * Confirm-button handler for SkillBuyDialog: dismissing first means the dialog is gone before
 * buyDirectly may open PropBuyHelper's coin pack offer.
 */
package com.garriro.race2.dialog;

/**
 * Confirm button of the props offer: closes it and buys the props.
 */
class SkillBuyConfirmListener implements OnConfirmClickListener {
	final SkillBuyDialog owner;

	SkillBuyConfirmListener(SkillBuyDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmClick(ConfirmDialog dialog) {
		dialog.dismiss();
		owner.buyDirectly();
	}
}
