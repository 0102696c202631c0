/*
 * Records a web-link tap in the stats, then opens WebActivity with the configured URL and a
 * landscape screen type as extras.
 */
package com.garriro.race2.game.garage;

import android.content.Intent;
import android.view.View;

import com.garriro.race2.activity.WebActivity;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.model.TextBuilder;
import com.xdsw.threeDs7sc.R;

/**
 * 链接按钮click调用
 */
class WebLinkClickListener implements View.OnClickListener {
	final ChampionshipFragment fragment;

	WebLinkClickListener(ChampionshipFragment championshipFragment) {
		fragment = championshipFragment;
	}

	@Override
	public void onClick(View v) {
		StatsManager.getInstance().recordWebLink();
		Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
		intent.putExtra("url", TextBuilder.getWebUrl());
		intent.putExtra("screenType", "landscape");
		fragment.startActivity(intent);
		// Called right after startActivity, so the slide-in-from-right animation applies to this
		// transition.
		fragment.getActivity().overridePendingTransition(
				R.anim.push_right_in, R.anim.push_left_out);
	}
}
