package com.garriro.race2.activity;

/**
 * Carries the shop to ShopRefreshRunnable, which refreshes it on the main thread.
 */
class ShopRefreshHolder {

	final ShopActivity owner;

	ShopRefreshHolder(ShopActivity owner) {
		this.owner = owner;
	}

}
