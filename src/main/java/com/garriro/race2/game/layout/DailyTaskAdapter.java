/*
 * Adapts the owner TaskTabView's dailyTasks list for a list widget, reading its size and items
 * from that list on each call. Each row is inflated once into a DailyTaskHolder, kept in the row's
 * tag and then recycled. Every bind resets the row size, updates the contents through
 * updateDailyItem and rebinds the click through bindDailyClick.
 */
package com.garriro.race2.game.layout;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garriro.race2.model.Mission;
import com.xdsw.threeDs7sc.R;

class DailyTaskAdapter extends BaseAdapter
{
	final TaskTabView	owner;

	DailyTaskAdapter(TaskTabView taskTabView)
	{
		this.owner = taskTabView;
	}

	public int getCount()
	{
		return this.owner.dailyTasks.size();
	}

	public Object getItem(int position)
	{
		return this.owner.dailyTasks.get(position);
	}

	public long getItemId(int position)
	{
		// Ids are just positions and are not tied to a mission, so they are not stable across list
		// edits.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		DailyTaskHolder holder;

		if (convertView == null)
		{
			holder = new DailyTaskHolder(this.owner);
			// Inflated without a parent, so the row's size is set only through tabIconParams after
			// this branch.
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.daily_task_list_item, null);

			holder.bgImage = ((ImageView) convertView.findViewById(R.id.imgTaskItemBg));

			holder.title = ((TextView) convertView.findViewById(R.id.tvDailyTasktitle));
			// Pixel sizes from scaleX, with design size 18 for the title and reward count and 20
			// for the rate, bypass the user's font scaling.
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.owner.scaler.scaleX(18));

			holder.rate = ((TextView) convertView.findViewById(R.id.tvDailyTaskRate));
			holder.rate.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.owner.scaler.scaleX(20));

			holder.progress = ((ProgressBar) convertView.findViewById(R.id.progressDaily));

			holder.getIcon = ((ImageView) convertView.findViewById(R.id.imgDailyTaskGet));

			holder.getNum = ((TextView) convertView.findViewById(R.id.tvDailyGetNum));
			holder.getNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.owner.scaler.scaleX(18));

			holder.doneIcon = ((ImageView) convertView.findViewById(R.id.imgDailyTaskDone));

			convertView.setTag(holder);
		}
		else
		{
			// The cast holds only while every recycled row comes from the inflate branch above.
			holder = (DailyTaskHolder) convertView.getTag();
		}

		if (this.owner.tabIconParams == null)
		{
			// Shared with AchieveTaskAdapter through the owner, so whichever adapter binds first
			// creates the one params object used by all rows.
			this.owner.tabIconParams = new AbsListView.LayoutParams(this.owner.scaler.scaleX(654), this.owner.scaler.scaleY(54));
		}

		convertView.setLayoutParams(this.owner.tabIconParams);

		// Rebound on every call because a recycled row may have shown another position.
		// Contents first: the click is bound only if the get-award icon is visible afterwards.
		this.owner.updateDailyItem(holder, (Mission) this.owner.dailyTasks.get(position));

		this.owner.bindDailyClick(holder, position);

		return convertView;
	}
}
