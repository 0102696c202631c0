package com.garriro.race2.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;

/**
 * Opens the pack or exchange offer at the clicked position, depending on the current tab.
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShopActivity activity;

	ShopItemClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		if (!ClickGuard.isFastClick()) {
			switch (activity.currentTab) {
			case 0:
				// The position indexes the same arrays the adapters show; tab 2 clicks are ignored.
				activity.onPackClicked(GameState.getCoinPacks()[position]);
				break;
			case 1:
				ShopActivity.showExchange(activity, GameState.getDiamondExchanges()[position]);
				break;
			}
		}
	}

}
