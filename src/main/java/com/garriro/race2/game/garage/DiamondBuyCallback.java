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
		// Only code 2 records the cost, credits the diamonds and sends the balance and event notices.
		if (resultCode == 2) {
			owner.tracker
					.track("race3d_click_ok");

			StatsManager.getInstance()
					.recordCost(CostType.COST_DIAMOND, amount);
			
			// The bought diamonds (the slot amount converted with getDiamondPrice) are credited.
			// The stats entry above logs the raw amount.
			GameState.addDiamonds(GameState
					.getDiamondPrice(amount), true);
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(
					owner.getActivity());
			dialogs.showDiamondBuySuccess();
			owner.eventListener.onEvent(EventType.STAGE_MAGIC, 0, 0);
		}
	}
}
