/*
 * An EndGameDialog whose only addition, setGoldMode, writes the inherited multiGoldEnabled flag.
 */
package com.garriro.race2.dialog;

import android.content.Context;

/**
 * End-of-race dialog of the coin roads. In gold mode the multiple-coins badge follows the
 * new-record effect.
 */
public class StandardDialog extends EndGameDialog {

	public StandardDialog(Context context) {
		super(context);
	}

	public void setGoldMode(boolean goldMode) {
		multiGoldEnabled = goldMode;
	}
}
