package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.user.DateUtil;

class DismissOnClickListener implements OnConfirmClickListener {

	final AwardDialog awardDialog;

	DismissOnClickListener(AwardDialog awarddialog) {
		super();
		awardDialog = awarddialog;
	}

	@Override
	public void onConfirmClick(ConfirmDialog confirmdialog) {

		// The card at selectedIndex must be a DayAwardItemView, or the cast throws. The caller
		// gets result 0, today is stored as the award date and the claimed days count up.
		awardDialog
				.applyAwardProps(((DayAwardItemView) awardDialog.cardViews
						.get(awardDialog.selectedIndex)).propItems);
		awardDialog.startRemainingAnimations();

		if (awardDialog.listener != null) {
			awardDialog.listener.onResult(0);
		}

		confirmdialog.dismiss();
		awardDialog.dismiss();
		GameState.setAwardDate(DateUtil.getToday());
		GameState.setPlayCount(GameState.getPlayCount() + 1);
		GameState.saveAll();
	}
}
