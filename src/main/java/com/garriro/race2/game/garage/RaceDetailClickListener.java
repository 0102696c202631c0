/*
 * Shows the race rules text from the game config in a dialog with the cancel button hidden,
 * leaving confirm as its one button. If there is no config, or its detail is the empty string, a
 * toast is shown instead.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

public class RaceDetailClickListener implements View.OnClickListener {

	final ChampionshipFragment fragment;
	
	public RaceDetailClickListener(ChampionshipFragment championshipFragment) {
		fragment = championshipFragment;
	}

	@Override
	public void onClick(View v) {
		if(GameState.getGameConfig()!=null && !"".equals(GameState.getGameConfig().getDetail()) ){
			
		ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
		dialog.getCancelButton().setVisibility(View.GONE);
		dialog.setConfirmText(R.string.confirm);
		dialog.setTitle(R.string.race_detail);
		dialog.setMessage(GameState.getGameConfig().getDetail());
		dialog.show();
		}else {
			ToastUtil.show(fragment.getActivity(), R.string.no_detail);
		} 
	}

}
