/*
 * Handles the month card purchase result. Result 2 tracks the click, resets the shared
 * MonthCardStore and records it as a monthCard30 card, logs the cost and refreshes the dialog. It
 * then starts the period, stores the configured gift id and day count, reports 0 to the callback
 * and shows the buy-success dialog. Result 3 shows the saved confirm dialog again when
 * ActivityInit.isReady allows it and the dialog is present. Any other result does nothing.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

class MonthPurchaseListener implements ResultListener
{
	private final FeeAlertDialog confirmDialog;
	final GiftDialog owner;

	MonthPurchaseListener(GiftDialog owner, FeeAlertDialog confirmDialog)
	{
		this.owner = owner;
		this.confirmDialog = confirmDialog;
	}

	public void onResult(int result)
	{
		if (result == 2)
		{
			this.owner.tracker.track("race3d_click_ok");
			this.owner.monthButton.setBackgroundResource(R.drawable.img_gift_get_btn);
			this.owner.cardState.reset();
			this.owner.cardState.setCardType(MonthCardType.monthCard30);
			this.owner.cardState.setPromptShown(false);
			StatsManager.getInstance().recordCost(CostType.COST_BUY_MONTH_CARD, GameState.getGameConfig().getMonthCard().getPrice());
			// refresh may mark the card purchasable through resetGiftButtons;
			// setPurchasable(false) runs afterwards, so the final flag is false.
			this.owner.refresh();
			this.owner.cardState.startPeriod();
			this.owner.cardState.setPurchasable(false);
			this.owner.cardState.setGiftId(GameState.getGameConfig().getMonthCard().getId());

			this.owner.cardState.setDays(GameState.getGameConfig().getMonthCard().getDays());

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
