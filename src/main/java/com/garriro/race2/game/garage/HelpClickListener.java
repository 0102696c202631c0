/*
 * Opens the help page: it records the help click, starts WebActivity with the help url and a
 * landscape screenType extra, and applies a slide transition.
 */
package com.garriro.race2.game.garage;

import android.content.Intent;
import android.view.View;

import com.garriro.race2.activity.WebActivity;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.model.TextBuilder;
import com.xdsw.threeDs7sc.R;

public class HelpClickListener implements View.OnClickListener {
	final ChampionshipFragment owner;
	
	public HelpClickListener(ChampionshipFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		StatsManager.getInstance().recordHelpClick();
		Intent intent = new Intent(owner.getActivity(),
				WebActivity.class);
		intent.putExtra("url", TextBuilder.getHelpUrl());
		intent.putExtra("screenType", "landscape");
		owner.startActivity(intent);
        // Called right after startActivity so the transition applies to that launch.
        owner.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
}
