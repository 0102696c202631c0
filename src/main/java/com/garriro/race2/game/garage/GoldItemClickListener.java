/*
 * Routes taps on the six coin offer views to ChestFragment.onCoinItemUnlock with the matching
 * chests entry; each offer's item image and buy button share one case.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

class GoldItemClickListener implements View.OnClickListener {

	final ChestFragment owner;

	GoldItemClickListener(ChestFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick()) {
			return;
		}

		// A view with a null background is ignored before anything is tracked.
		if (null == v.getBackground()) {
			return;
		}
		owner.tracker.track("race3d_button");
		// Example: imgBuy03 uses chests[2]; if that entry is null the tap does nothing beyond the
		// tracking already done, and unknown ids reach default.
		switch (v.getId()) {
		case R.id.imgGoldItem01:
		case R.id.imgBuy01:
			if (null != owner.chests[0]) {
				owner.onCoinItemUnlock(owner.chests[0]);
			}
			break;
		case R.id.imgGoldItem02:
		case R.id.imgBuy02:
			if (null != owner.chests[1]) {
				owner.onCoinItemUnlock(owner.chests[1]);
			}
			break;
		case R.id.imgGoldItem03:
		case R.id.imgBuy03:
			if (null != owner.chests[2]) {
				owner.onCoinItemUnlock(owner.chests[2]);
			}
			break;
		case R.id.imgGoldItem04:
		case R.id.imgBuy04:
			if (null != owner.chests[3]) {
				owner.onCoinItemUnlock(owner.chests[3]);
			}
			break;
		case R.id.imgGoldItem05:
		case R.id.imgBuy05:
			if (null != owner.chests[4]) {
				owner.onCoinItemUnlock(owner.chests[4]);
			}
			break;
		case R.id.imgGoldItem06:
		case R.id.imgBuy06:
			if (null != owner.chests[5]) {
				owner.onCoinItemUnlock(owner.chests[5]);
			}
			break;
		default:
			break;
		}
	}
}
