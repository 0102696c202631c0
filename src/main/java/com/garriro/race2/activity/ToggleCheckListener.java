/*
 * Flips GameState.pendingPurchase on each click and sets the select-all checkbox to the new value,
 * computed from the old flag before the flag changes.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.data.GameState;

class ToggleCheckListener implements View.OnClickListener {
	
	final ShopActivity activity;

	ToggleCheckListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.viewHolder.selectAllCheckBox.setChecked(!GameState.pendingPurchase);
		GameState.pendingPurchase = !GameState.pendingPurchase;
	}

}
