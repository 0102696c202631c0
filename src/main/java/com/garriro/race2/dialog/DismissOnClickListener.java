package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.user.DateUtil;

class DismissOnClickListener implements ConfirmClickListener2 {

	final AwardDialog awardDialog;

	DismissOnClickListener(AwardDialog awarddialog) {
		super();
		awardDialog = awarddialog;
	}

	@Override
	public void onClick(ConfirmDialog confirmdialog) {

		// The card at selectedIndex must be a DayAwardItemView, or the cast throws. The caller
		// gets result 0, and today is stored as the award date.
		awardDialog
				.applyAwardProps(((DayAwardItemView) awardDialog.cardViews
						.get(awardDialog.selectedIndex)).propItems);
		awardDialog.startRemainingAnimations();

		if (awardDialog.listener != null) {
			awardDialog.listener.onResult(0);
		}

		confirmdialog.dismiss();
		GameState.setAwardDate(DateUtil.getToday());
	}
}
