/*
 * Handles the tyrant gift purchase result. Result 2 greys out and disables the buy button, sets
 * GameState.hasMonthlyCard so refresh hides the tyrant radio, and picks a new default tab without
 * tracking it. It then grants the gift items, reports 2 to the callback, logs the cost and shows
 * the buy-success dialog.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

class TyrantPurchaseListener implements ResultListener
{
	private final FeeAlertDialog confirmDialog;
	final GiftDialog owner;

	TyrantPurchaseListener(GiftDialog owner, FeeAlertDialog confirmDialog)
	{
		this.owner = owner;
		this.confirmDialog = confirmDialog;
	}

	public void onResult(int result)
	{
		if (result == 2)
		{
			this.owner.tracker.track("race3d_click_ok");
			this.owner.tyrantButton.setBackgroundResource(R.drawable.img_gift_buy_btn_gray);
			this.owner.tyrantButton.setClickable(false);
			GameState.hasMonthlyCard = true;
			this.owner.trackCheck = false;
			this.owner.refresh();
			this.owner.selectDefaultTab();

			GameState.applyRewards(GameState.getGameConfig().getTyrantGift().getItems());

			if (this.owner.callback != null)
				this.owner.callback.onResult(2);
			StatsManager.getInstance().recordCost(CostType.COST_BUY_30_GIF, GameState.getGameConfig().getTyrantGift().getPrice());
			new ShopPurchaseDialogs(this.owner.getContext()).showDiamondBuySuccess();
		}
		else if ((ActivityInit.isReady(this.owner.context)) && (this.confirmDialog != null))
		{
			this.confirmDialog.show();
		}
	}
}
