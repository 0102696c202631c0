/*
 * A plain EndGameDialog subtype for championship races, adding nothing beyond the inherited
 * constructor.
 */
package com.garriro.race2.dialog;

import android.content.Context;

/**
 * End-of-race dialog of a championship race: rank, time and coins as after a normal race.
 */
public class TournamentDialog extends EndGameDialog {

	public TournamentDialog(Context context) {
		super(context);
	}
}
