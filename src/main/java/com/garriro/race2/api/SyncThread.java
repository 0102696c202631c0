package com.garriro.race2.api;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.data.DeviceStore;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.GameConfig;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.StringUtils;

/**
 * The timed sync started by ApiClient.onPause: fetches the game config (ApiClient applies
 * it to GameState), then submits the player's score and keeps the ids the server answers with.
 */
class SyncThread extends Thread {
	private static GameLogger log = GameLogger.getLogger(SyncThread.class);

	private final GameApplication app;

	SyncThread(GameApplication app) {
		this.app = app;
	}

	@Override
	public void run() {
		try {
			ApiClient.fetchGameConfig(app);
			// The score is the player's whole wealth in coins, as sent in totalGold.
			long curScore = GameState.getCoinAmount() + GameState.toScoreUnits(GameState.getDiamondAmount());
			int bstScore = DeviceStore.getInstance(app).getBestScore();
			GameConfig reply = ApiClient.submitScore(app, String.valueOf(curScore), String.valueOf(bstScore));
			if (!StringUtils.isEmpty(reply.getUserId())) {
				GameState.setUserId(reply.getUserId());
				GameState.playerId = reply.getSessionKey();
			}
		} catch (ApiException e) {
			log.error(e);
		}
	}
}
