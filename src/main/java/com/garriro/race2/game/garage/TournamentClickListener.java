/*
 * Gates entry to a tournament race. Checks run in order and the first failure stops the rest. No
 * network shows a message, a locked current car raises SELECT_CAR and a toast, and high wear opens
 * the maintain prompt. Only after all three pass does the fragment start the tournament.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.GameApplication;
import com.garriro.race2.dialog.MessageDialog;
import com.garriro.race2.config.Car;
import com.garriro.race2.config.EventType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

/**
 * 锦标赛 单击listener
 */
class TournamentClickListener implements View.OnClickListener {
	final ChampionshipFragment fragment;

	TournamentClickListener(ChampionshipFragment championshipFragment) {
		fragment = championshipFragment;
	}

	@Override
	public void onClick(View v) {
		if (!((GameApplication) fragment.getActivity().getApplication()).isNetworkAvailable()) {
			MessageDialog.create(fragment.getActivity(), R.string.no_networks_found).show();
			return;
		}
		// The mode is set before the car checks, so it stays Tournament even when a check below
		// returns early.
		GameState.setGameMode(RaceType.Tournament);
		Car car = GameState.getCurrentCar();
		//未解锁
		if (!car.isUnlocked()) {
			if (fragment.eventListener != null){ fragment.eventListener.onEvent(EventType.SELECT_CAR);}
			ToastUtil.show(fragment.getActivity(), R.string.car_unlock_tip);
			return;
		}
		// Wear of 500 or more sends the player to the car service instead of racing.
		if (car.getWear() >= 500) {
			fragment.carDealer.showMaintainDialog();
			return;
		}

		fragment.startTournament();
	}
}
