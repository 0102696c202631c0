/*
 * Second result stage of the charge tip purchase. Result 2 counts the purchase on the captured
 * record, grants the configured coin reward and shows the success message, and
 * ShopCancelDoneListener gets the message's report. Any other value stops the chain without
 * notifying anyone.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.PlayerRecord;
import com.garriro.race2.util.ResultListener;

class ShopCancelRefreshListener implements ResultListener {
	final ShopCancelResultListener owner;
	private final PlayerRecord record;

	ShopCancelRefreshListener(ShopCancelResultListener shopCancelResultListener,
			PlayerRecord record) {
		owner = shopCancelResultListener;
		this.record = record;
	}

	@Override
	public void onResult(int result) {
		if(result == 2){
			//充值成功
			record.setDailyCount(record.getDailyCount()+1);
			// The coin reward is read from the current charge tip configuration, not from the
			// captured record, and the false argument is passed through to addCoins unchanged.
			GameState.addCoins(GameState.getGameConfig().getChargeTip().getCashReward(),false);
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.owner.owner.context);
			dialogs.setCallback(new ShopCancelDoneListener(this));
			dialogs.showDiamondBuySuccess();
		}
	}}
