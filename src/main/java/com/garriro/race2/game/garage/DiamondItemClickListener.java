/*
 * Maps taps on the six diamond offer views to ChestFragment.onDiamondItemUnlock with a fixed
 * amount; each offer's item image and buy button share one case.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

class DiamondItemClickListener implements View.OnClickListener {
	
	final ChestFragment owner;

	DiamondItemClickListener(ChestFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		// A view whose background is null is ignored before anything is tracked.
		if (null == v.getBackground()) {
			return;
		}
		owner.tracker.track("race3d_button");
		// Example: a tap on imgBuyDia04 passes 1000; an id with no case reaches default and does
		// nothing, though the tap was already tracked.
		switch (v.getId()) {
		case R.id.imgDiaItem01:
		case R.id.imgBuyDia01:
			owner.onDiamondItemUnlock(200);
			break;
		case R.id.imgDiaItem02:
		case R.id.imgBuyDia02:
			owner.onDiamondItemUnlock(400);
			break;
		case R.id.imgDiaItem03:
		case R.id.imgBuyDia03:
			owner.onDiamondItemUnlock(600);
			break;
		case R.id.imgDiaItem04:
		case R.id.imgBuyDia04:
			owner.onDiamondItemUnlock(1000);
			break;
		case R.id.imgDiaItem05:
		case R.id.imgBuyDia05:
			owner.onDiamondItemUnlock(1500);
			break;
		case R.id.imgDiaItem06:
		case R.id.imgBuyDia06:
			owner.onDiamondItemUnlock(3000);
			break;
		default:
			break;
		}
	}
}
