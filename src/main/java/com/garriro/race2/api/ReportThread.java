package com.garriro.race2.api;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.util.GameLogger;

/**
 * Reports one result of the given type to the server (ApiClient.reportResult) off the UI thread.
 */
class ReportThread extends Thread {
	private static GameLogger log = GameLogger.getLogger(ReportThread.class);

	private final int reportType;

	private final GameApplication app;

	ReportThread(int reportType, GameApplication app) {
		this.reportType = reportType;
		this.app = app;
	}

	@Override
	public void run() {
		try {
			ApiClient.reportResult(app, reportType, "", 1);
		} catch (ApiException e) {
			log.error(e);
		}
	}
}
