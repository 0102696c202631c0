/*
 * First result stage of the charge tip purchase. It does not inspect the result value: as long as
 * the captured record still has a positive required id, it sends request type 36 once more and
 * passes the outcome to ShopCancelRefreshListener.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.PlayerRecord;
import com.garriro.race2.util.ResultListener;

class ShopCancelResultListener implements ResultListener {
	final ShopCancelCallback owner;
	private final PlayerRecord record;

	ShopCancelResultListener(ShopCancelCallback shopCancelCallback,
			PlayerRecord rec_req_buy_sub) {
		owner  = shopCancelCallback;
		record = rec_req_buy_sub;
	}

	@Override
	public void onResult(int result) {
		if(record.getRequiredId() > 0){
			final ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(owner.owner.context);
			// The check uses the captured record, but the id sent is read again from the current
			// charge tip configuration.
			dialogs.sendRequest(36, GameState.getGameConfig().getChargeTip().getRequiredId());
			dialogs.setCallback(new ShopCancelRefreshListener(this, record));
		}
	}}
