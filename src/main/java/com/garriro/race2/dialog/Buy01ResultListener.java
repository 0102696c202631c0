/*
 * Handles the outcome of the special charge request. On result 2 it counts the purchase, grants
 * the configured coin reward and shows the success message. On result 3 it shows the original
 * offer dialog again. It ignores all other values.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.PlayerRecord;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;

class Buy01ResultListener implements ResultListener {
	final Buy01Callback owner;
	private final PlayerRecord record;
	private final FeeAlertDialog dialog;

	Buy01ResultListener(Buy01Callback buy01Callback, PlayerRecord record,
			FeeAlertDialog dialog) {
		owner = buy01Callback;
		this.record = record;
		this.dialog = dialog;
	}

	@Override
	public void onResult(int result) {
		if(result == 2){
			//充值成功
			
			record.setDailyCount(record.getDailyCount()+1);
			
			GameState.addCoins(GameState.getGameConfig().getSpecialCharge().getCashReward(),false);
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.owner.context);
			dialogs.setCallback(new Buy01RefreshListener(this));
			dialogs.showDiamondBuySuccess();
		}else if(result == 3){
			//支付未完成时重新显示对话框
			if(ActivityInit.isReady(owner.owner.context)&&dialog!=null) dialog.show();
		}
	}}
