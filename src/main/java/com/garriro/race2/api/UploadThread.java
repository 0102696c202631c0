package com.garriro.race2.api;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.util.GameLogger;

/**
 * Confirms a check id with the server (ApiClient.confirmCheckId) off the UI thread.
 */
class UploadThread extends Thread {
	private static GameLogger log = GameLogger.getLogger(UploadThread.class);

	private final String checkId;

	private final GameApplication app;

	UploadThread(String checkId, GameApplication app) {
		this.checkId = checkId;
		this.app = app;
	}

	@Override
	public void run() {
		try {
			ApiClient.confirmCheckId(app, checkId);
		} catch (ApiException e) {
			log.error(e);
		}
	}
}
