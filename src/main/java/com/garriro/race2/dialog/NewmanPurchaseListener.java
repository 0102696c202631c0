/*
 * Handles the newcomer gift purchase result. Result 2 greys out and disables the buy button, sets
 * GameState.shieldOn so refresh hides the newcomer radio, and picks a new default tab. It then
 * grants the gift items, reports 1 to the callback, logs the cost and shows the buy-success
 * dialog. Result 3 shows the confirm dialog again if it exists and the activity is ready.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

class NewmanPurchaseListener implements ResultListener
{
	private final FeeAlertDialog confirmDialog;
	final GiftDialog owner;

	NewmanPurchaseListener(GiftDialog owner, FeeAlertDialog confirmDialog)
	{
		this.owner = owner;
		this.confirmDialog = confirmDialog;
	}

	public void onResult(int result)
	{
		if (result == 2)
		{
			this.owner.tracker.track("race3d_click_ok");
			this.owner.newmanButton.setBackgroundResource(R.drawable.img_gift_buy_btn_gray);
			this.owner.newmanButton.setClickable(false);
			GameState.shieldOn = true;
			// Cleared before selectDefaultTab so the check change caused by the re-selection is
			// not tracked as a user tap.
			this.owner.trackCheck = false;
			this.owner.refresh();
			this.owner.selectDefaultTab();

			GameState.applyRewards(GameState.getGameConfig().getNewcomerGift().getItems());

			if (this.owner.callback != null)
				this.owner.callback.onResult(1);
			StatsManager.getInstance().recordCost(CostType.COST_BUY_NEW_COMER_GIF, GameState.getGameConfig().getNewcomerGift().getPrice());
			new ShopPurchaseDialogs(this.owner.getContext()).showDiamondBuySuccess();
		}
		else if ((result == 3) && (ActivityInit.isReady(this.owner.context)) && (this.confirmDialog != null))
		{
			this.confirmDialog.show();
		}
	}
}
