/*
 * Background worker that redeems one code. After checking the cancelled flag and the network, it
 * calls ApiClient.redeemCode and tells ExchangeHandler the outcome with message 0 for success or 2
 * for failure. Result codes "0" and "1" count as success: they save today's exchange date, grant
 * each listed award to GameState and may start an ExchangeReportThread before the message is sent.
 * The cancelled flag is rechecked before the awards are granted, so a cancel that arrives earlier
 * grants nothing and sends no success message.
 */
package com.garriro.race2.activity;

import android.os.Message;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.config.AppConfig;
import com.garriro.race2.data.DeviceStore;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.api.ApiClient;
import com.garriro.race2.api.HttpHelper;

class ExchangeThread extends Thread {
	
	final ShopActivity activity;
	
	/**
	 * Set by ExchangeClickListener before start().
	 */
	String exchangeCode;
	
	/**
	 * Written by ExchangeCancelListener and read here and in ExchangeHandler.
	 */
	boolean cancelled;

	ExchangeThread(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			if (cancelled) {
				return;
			}
			if (!HttpHelper.isNetworkAvailable(
					(GameApplication) activity.getApplicationContext())) {
				// Without a network the handler shows its no-network dialog, as for a null result.
				activity.exchangeHandler.sendEmptyMessage(2);
				return;
			}
			ExchangeResult result = ApiClient.redeemCode(
					(GameApplication) activity.getApplicationContext(), exchangeCode);
			if (result == null) {
				activity.exchangeHandler.sendEmptyMessage(2);
			} else if (!cancelled) {
				DeviceStore deviceStore = DeviceStore.getInstance(activity);
				// User and player ids are stored for any non-null result, including one whose code
				// is a failure.
				GameState.setUserId(result.getUserId());
				GameState.playerId = result.getPlayerId();
				// Any other code, for example "2", goes to the handler as a failure carrying the
				// result, and the handler toasts that code.
				if (!"0".equals(result.getCode()) && !"1".equals(result.getCode())) {
					Message message = new Message();
					message.obj = result;
					message.what = 2;
					activity.exchangeHandler.sendMessage(message);

				} else {
					deviceStore.setExchangeDate(DateUtil.getToday());
					Message message = new Message();
					message.obj = result;
					message.what = 0;
					if (!cancelled) {
						if (result.getAwards() != null && !result.getAwards().isEmpty()) {
							for (AwardItem award : result.getAwards()) {
								switch (award.getType()) {
								case KEY_COIN:
									GameState.addCoins(award.getValue(), true);
									break;
								case KEY_GIFT:
									GameState.addGiftBoxes((int) award.getValue(), false);
									break;
								case KEY_SPEED:
									GameState.addSpeeds((int) award.getValue(), false);
									break;
								case KEY_ROCKET:
									GameState.addRockets((int) award.getValue(), false);
									break;
								case KEY_SAFE:
									GameState.addSafes((int) award.getValue(), false);
									break;
								case KEY_DIAMOND:
									// With goldAmountEnabled off, diamond awards are granted as
									// coins converted by GameState.toScoreUnits.
									if (AppConfig.goldAmountEnabled) {
										GameState.addDiamonds((int) award.getValue(), false);
									} else {
										GameState.addCoins(
												GameState.toScoreUnits((int) award.getValue()), false);
									}
									break;
								case KEY_RANDOM:
									// random prop: ticket 25/40, gem 10/40, token 5/40
									int roll = (int) (Math.random() * 40);
									if (roll < 25) {
										GameState.addRockets((int) award.getValue(), false);
									} else if (roll < 35) {
										GameState.addSafes((int) award.getValue(), false);
									} else {
										GameState.addSpeeds((int) award.getValue(), false);
									}
									break;
								default:
									break;
								}
							}
						}
                        if (result.needsReport()) {
                            new ExchangeReportThread(this, result).start();
                        }
						activity.exchangeHandler.sendMessage(message);
					}
				}
			}
		} catch (ApiException e) {
			// An API failure sets state 3 and sends an empty message 2, so the handler shows the
			// no-network dialog.
			ShopActivity.updateExchangeState(activity, 3);
			activity.exchangeHandler.sendEmptyMessage(2);
		}
	}

}
