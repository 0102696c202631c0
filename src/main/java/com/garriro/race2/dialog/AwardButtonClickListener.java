/*
 * Handles AwardDialog's post-flip button by reading its canClose and selectedIndex fields. A tap
 * that ClickGuard judges too soon after the previous one does nothing.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

/**
 * The button shown after the flips: claims the picked card when the dialog may close, otherwise
 * buys all days' awards.
 */
class AwardButtonClickListener implements View.OnClickListener {
	final AwardDialog owner;

	AwardButtonClickListener(AwardDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		if (owner.canClose) {
			owner.showSuccessDialog();
		} else {
			owner.buyAllAwards(false, owner.selectedIndex);
		}
	}
}
