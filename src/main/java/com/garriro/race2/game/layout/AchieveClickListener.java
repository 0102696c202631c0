/*
 * Handles a tap on an achievement row: unless ClickGuard.isFastClick reports a rapid repeat, it
 * claims the mission at the tapped position, shows the done image on its captured holder,
 * refreshes the owner's achievement list and reports result 0 to the owner's controller.
 */
package com.garriro.race2.game.layout;

import android.view.View;

import com.garriro.race2.data.MissionManager;
import com.garriro.race2.model.Mission;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

class AchieveClickListener implements View.OnClickListener
{
	final TaskTabView			owner;
	private final AchieveTaskHolder	holder;

	AchieveClickListener(TaskTabView taskTabView, AchieveTaskHolder holder)
	{
		this.owner = taskTabView;
		this.holder = holder;
	}

	public void onClick(View view)
	{
		// the view's tag holds the list position
		int pos = Integer.parseInt(view.getTag().toString());

		// The tag is parsed before this check, so a null tag throws NullPointerException and
		// non-numeric text throws NumberFormatException, even on a tap that would be suppressed.
		if (!ClickGuard.isFastClick())
		{
			this.owner.callback.track("race3d_click_ok");

			MissionManager.claimReward((Mission) this.owner.achieveTasks.get(pos));
			this.holder.achieveDoneIcon.setBackgroundResource(R.drawable.img_task_done);

			// Rebinding the rows reruns updateAchieveItem and bindAchieveClick, so the claimed
			// mission's new state reaches every visible row.
			this.owner.achieveAdapter.notifyDataSetChanged();

			this.owner.controller.onResult(0);
		}
	}
}
