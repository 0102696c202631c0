/*
 * Handles a tap on a daily-task row in the same order as the achievement listener: claim the
 * mission at the tagged position, show the done image on the captured holder, refresh the daily
 * list, then report result 0.
 */
package com.garriro.race2.game.layout;

import android.view.View;

import com.garriro.race2.data.MissionManager;
import com.garriro.race2.model.Mission;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

class DailyClickListener implements View.OnClickListener
{
	final TaskTabView			owner;
	private final DailyTaskHolder	holder;

	DailyClickListener(TaskTabView taskTabView, DailyTaskHolder holder)
	{
		this.owner = taskTabView;
		this.holder = holder;
	}

	public void onClick(View view)
	{
		// the view's tag holds the list position
		int pos = Integer.parseInt(view.getTag().toString());

		// The tag is parsed before this check, so a null or non-numeric tag throws even when the
		// tap is suppressed as too fast.
		if (!ClickGuard.isFastClick())
		{
			this.owner.callback.track("race3d_click_ok");

			MissionManager.claimReward((Mission) this.owner.dailyTasks.get(pos));
			this.holder.doneIcon.setBackgroundResource(R.drawable.img_task_done);

			this.owner.dailyAdapter.notifyDataSetChanged();

			this.owner.controller.onResult(0);
		}
	}
}
