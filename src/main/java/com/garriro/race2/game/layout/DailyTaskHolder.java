/*
 * Holds the looked-up views of one daily-task row so a recycled row rebinds without findViewById;
 * DailyTaskAdapter fills every field except owner once, at inflation.
 */
package com.garriro.race2.game.layout;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class DailyTaskHolder
{
	final TaskTabView	owner;
	ImageView			bgImage;
	TextView			title;
	TextView			rate;
	ProgressBar			progress;
	ImageView			getIcon;
	TextView			getNum;
	ImageView			doneIcon;

	DailyTaskHolder(TaskTabView taskTabView)
	{
		this.owner = taskTabView;
	}
}
