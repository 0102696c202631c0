/*
 * Posted at 672 ms to slide in the current ranking, which starts the reveal chain.
 */
package com.garriro.race2.dialog;

class LeftInAnimRunner implements Runnable {
	final EndGameDialog dialog;


	LeftInAnimRunner(EndGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.showCurRanking();
	}
}
