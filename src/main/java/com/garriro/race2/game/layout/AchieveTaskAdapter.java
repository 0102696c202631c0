/*
 * Supplies rows for the owner TaskTabView's achieveTasks list and reads that list on every call,
 * so the owner must call notifyDataSetChanged after changing it. A row is inflated once, and its
 * views are cached in an AchieveTaskHolder stored as the row's tag so the row can be reused. Each
 * bind sizes the row, fills it through the owner's updateAchieveItem and wires its click through
 * bindAchieveClick.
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

class AchieveTaskAdapter extends BaseAdapter
{
	final TaskTabView	owner;

	AchieveTaskAdapter(TaskTabView taskTabView)
	{
		this.owner = taskTabView;
	}

	public int getCount()
	{
		return this.owner.achieveTasks.size();
	}

	public Object getItem(int position)
	{
		return this.owner.achieveTasks.get(position);
	}

	public long getItemId(int position)
	{
		// The position doubles as the id, so ids shift when missions are added or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		AchieveTaskHolder holder;

		if (convertView == null)
		{
			// A null convertView means no row can be reused, so the holder and its view lookups
			// are built here once.
			holder = new AchieveTaskHolder(this.owner);

			// With a null parent the XML root's layout attributes are ignored, so the row's size
			// comes only from tabIconParams below.
			convertView = LayoutInflater.from(this.owner.context).inflate(R.layout.achieve_task_list_item, null);

			holder.achieveBgImage = ((ImageView) convertView.findViewById(R.id.imgTaskItemBg));

			holder.achieveTitle = ((TextView) convertView.findViewById(R.id.tvAchieveTasktitle));
			// Sizes are in pixels from scaleX, so text follows the horizontal scale and ignores
			// the system font scale.
			holder.achieveTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.owner.scaler.scaleX(18));

			holder.achieveRate = ((TextView) convertView.findViewById(R.id.tvAchieveTaskRate));
			holder.achieveRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.owner.scaler.scaleX(20));

			holder.achieveProgress = ((ProgressBar) convertView.findViewById(R.id.progressAchieve));

			holder.achieveGetIcon = ((ImageView) convertView.findViewById(R.id.imgAchieveTaskGet));

			holder.achieveGetNum = ((TextView) convertView.findViewById(R.id.tvAchieveGetNum));
			holder.achieveGetNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.owner.scaler.scaleX(18));

			holder.achieveDoneIcon = ((ImageView) convertView.findViewById(R.id.imgAchieveTaskDone));

			convertView.setTag(holder);
		}
		else
		{
			holder = (AchieveTaskHolder) convertView.getTag();
		}

		if (this.owner.tabIconParams == null)
		{
			// Created once and shared by every row of both adapters; DailyTaskAdapter fills the
			// same owner field with the same 654 by 54 design values.
			this.owner.tabIconParams = new AbsListView.LayoutParams(this.owner.scaler.scaleX(654), this.owner.scaler.scaleY(54));
		}

		convertView.setLayoutParams(this.owner.tabIconParams);

		// Click binding and contents are refreshed on every bind since rows are recycled across
		// positions.
		// Contents first: the click is bound only if the get-award icon is visible afterwards.
		this.owner.updateAchieveItem(holder, (Mission) this.owner.achieveTasks.get(position));

		this.owner.bindAchieveClick(holder, position);

		return convertView;
	}
}
