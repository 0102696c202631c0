/*
 * Redraw loop for the end-game layout: it invalidates the layout, then reposts itself every 16 ms
 * (1000 / 60 in integer math) while animating is true.
 */
package com.garriro.race2.dialog;

class StarsRedrawRunner implements Runnable {
	final EndGameDialog dialog;
	StarsRedrawRunner(EndGameDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		dialog.normalGameLayout.invalidate();
		if (dialog.animating) {
			// 约60帧每秒
			dialog.handler.postDelayed(this, 1000 / 60);
		}
	}
}
