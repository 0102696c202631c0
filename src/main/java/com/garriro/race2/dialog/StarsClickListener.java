/*
 * Redraws the end-game layout once whenever its background is tapped.
 */
package com.garriro.race2.dialog;

import android.view.View;

class StarsClickListener implements View.OnClickListener {
	final EndGameDialog dialog;

	
	StarsClickListener(EndGameDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.normalGameLayout.invalidate();
	}
}
