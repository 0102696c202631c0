/*
 * Handles the week card purchase result, in the same way as the month card listener but with
 * monthCard15 and the week card's price, id and days. Result 2 resets and refills the shared
 * MonthCardStore, refreshes the dialog, starts the period, reports 0 to the callback and shows the
 * buy-success dialog. Result 3 shows the saved confirm dialog again when the activity is ready.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

class WeekPurchaseListener implements ResultListener
{
	private final FeeAlertDialog confirmDialog;
	final GiftDialog owner;

	WeekPurchaseListener(GiftDialog owner, FeeAlertDialog confirmDialog)
	{
		this.owner = owner;
		this.confirmDialog = confirmDialog;
	}

	public void onResult(int result)
	{
		if (result == 2)
		{
			this.owner.tracker.track("race3d_click_ok");
			this.owner.weekButton.setBackgroundResource(R.drawable.img_gift_get_btn);
			this.owner.cardState.reset();
			this.owner.cardState.setCardType(MonthCardType.monthCard15);
			this.owner.cardState.setPromptShown(false);
			StatsManager.getInstance().recordCost(CostType.COST_BUY_WEEK_CARD, GameState.getGameConfig().getWeekCard().getPrice());
			// refresh may mark the card purchasable through resetGiftButtons;
			// setPurchasable(false) runs afterwards, so the final flag is false.
			this.owner.refresh();
			this.owner.cardState.startPeriod();
			this.owner.cardState.setPurchasable(false);
			this.owner.cardState.setGiftId(GameState.getGameConfig().getWeekCard().getId());

			this.owner.cardState.setDays(GameState.getGameConfig().getWeekCard().getDays());

			if (this.owner.callback != null)
				this.owner.callback.onResult(0);
			new ShopPurchaseDialogs(this.owner.getContext()).showDiamondBuySuccess();
		}
		else if ((result == 3) && (ActivityInit.isReady(this.owner.context)) && (this.confirmDialog != null))
		{
			this.confirmDialog.show();
		}
	}
}
