/*
 * Posted first to show the ranking image and start the layout redraw loop.
 */
package com.garriro.race2.dialog;

class RankingAnimRunner implements Runnable {
	final EndGameDialog dialog;


	RankingAnimRunner(EndGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.showRanking();
	}
}
