package com.garriro.race2.game.garage;

import com.garriro.race2.config.EventType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ResultListener;

class DiamondBuyCallback implements ResultListener {
	
	final ChestFragment owner;

	private final int amount;

	DiamondBuyCallback(ChestFragment owner, int amount) {
		this.owner = owner;
		this.amount = amount;
	}

	@Override
	public void onResult(int resultCode) {
		// Only code 2 records the cost, deducts gold and sends the balance and event notices.
		if (resultCode == 2) {
			owner.tracker
					.track("race3d_click_ok");

			StatsManager.getInstance()
					.recordCost(CostType.COST_DIAMOND, amount);
			
			// The amount is converted with priceOf before it is deducted. The stats entry above
			// logs the raw amount.
			GameState.spendGold(GameState
					.priceOf(amount), false);
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(
					owner.getActivity());
			dialogs.notifyBalanceChanged();
			owner.eventListener.onEvent(EventType.STAGE_MAGIC, 0, 0);
		}
	}
}
