/*
 * Runnable that holds one exchange result and, unless the owner's openTask is marked cancelled,
 * closes the loading dialog if it is showing and then passes that result to showExchangeResult.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.model.ExchangeResult;

class DelayedDismissTask implements Runnable {

	final ChestFragment owner;

	public DelayedDismissTask(ChestFragment owner, ExchangeResult result) {
		this.owner = owner;
		this.result = result;
	}

	private ExchangeResult result;
	
	@Override
	public void run() {
		if (!owner.openTask.cancelled) {
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.dismiss();
			}
			owner.showExchangeResult(result, 4);
		}
	}
}
