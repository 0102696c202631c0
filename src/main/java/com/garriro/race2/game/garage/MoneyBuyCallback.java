package com.garriro.race2.game.garage;

import com.garriro.race2.config.EventType;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ResultListener;

class MoneyBuyCallback implements ResultListener{

	final GarageFragment owner;

	MoneyBuyCallback(GarageFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(int resultCode) {
		// Runs for every result code, logging the pack price and reporting its gold amount.
		// pendingPack must still be set.
		StatsManager.getInstance().recordCost(CostType.COST_MONEY_BUY_CAR_DRIVER, owner.pendingPack.getPrice());
		owner.eventListener.onEvent(EventType.SPEED_RACER, owner.pendingPack.getAmount(), 0);
	}
}
