/*
 * Posted by the end-game dialog to start the cup or encouragement-image animation.
 */
package com.garriro.race2.dialog;

class CupAnimRunner implements Runnable {
	final EndGameDialog dialog;


	CupAnimRunner(EndGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.showCup();
		
	}
}
