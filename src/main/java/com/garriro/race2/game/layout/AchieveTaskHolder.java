/*
 * Caches one achievement row's views; it extends DailyTaskHolder, but AchieveTaskAdapter fills
 * only the achieve fields, leaving the inherited daily view fields null.
 */
package com.garriro.race2.game.layout;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class AchieveTaskHolder extends DailyTaskHolder
{
	final TaskTabView	achieveOwner;
	ImageView			achieveBgImage;
	TextView			achieveTitle;
	TextView			achieveRate;
	ProgressBar			achieveProgress;
	ImageView			achieveGetIcon;
	TextView			achieveGetNum;
	ImageView			achieveDoneIcon;

	AchieveTaskHolder(TaskTabView taskTabView)
	{
		super(taskTabView);
		this.achieveOwner = taskTabView;
	}
}
