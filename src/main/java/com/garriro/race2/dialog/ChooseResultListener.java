/*
 * Handles the outcome of a daily-award draw for one card. Only result 2 acts: it grants the
 * selected card's props, reports the card index, notifies the dialog's listener, then stores today
 * as the award date and saves.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.api.ApiClient;
import com.garriro.race2.data.GameState;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.ResultListener;

/**
 *  选择抽奖结果
 */
class ChooseResultListener implements ResultListener {

	final AwardDialog awardDialog;
	private final int cardIndex;


	ChooseResultListener(AwardDialog awardDialog, int index) {

		super();
		this.awardDialog = awardDialog;
		cardIndex = index;
	}

	@Override
	public void onResult(int result) {
		if (result == 2) {
			awardDialog.applyAwardProps(((DayAwardItemView) awardDialog.cardViews
					.get(awardDialog.selectedIndex)).propItems);
			awardDialog.applyReceivedProps();
			// A failed report is only logged, so the listener call and the date save still happen.
			try {
				ApiClient.startReportThread(
						(GameApplication) awardDialog.context
								.getApplicationContext(), cardIndex);
			} catch (ApiException e) {
				e.printStackTrace();
			}

			if (awardDialog.listener != null) {
				awardDialog.listener.onResult(result);
			}
			// Today is stored as the award date.
			GameState.setAwardDate(DateUtil.getToday());
			GameState.saveAll();
		}
	}
}
