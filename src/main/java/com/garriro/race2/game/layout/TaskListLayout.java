package com.garriro.race2.game.layout;

import com.garriro.race2.model.Rect2;

/**
 * Daily and achievement entries hold identical values; edit both together to keep the two tabs
 * matching.
 */
public final class TaskListLayout
{

	public static final Rect2	dailyPanel				= new Rect2(698, 388, 51, 50);

	public static final Rect2	dailyPanelBackground	= new Rect2(698, 388, 0, 0);

	/**
	 * The 654 here equals the value passed to scaleX for each task row's width in both adapters.
	 */
	public static final Rect2	dailyList				= new Rect2(654, 312, 22, 12);
	public static final Rect2	dailyTabBar				= new Rect2(654, 48, 0, 3);

	public static final Rect2	dailyTabButton			= new Rect2(218, 48, 10, 3);

	public static final Rect2	dailyRewardBadge		= new Rect2(80, 30, 195, 12);

	public static final Rect2	dailyRewardText			= new Rect2(80, 12, 280, 22);

	public static final Rect2	dailyItemBackground		= new Rect2(62, 48, 425, 3);

	public static final Rect2	dailyGetButton			= new Rect2(100, 30, 475, 12);

	public static final Rect2	dailyDoneButton			= new Rect2(100, 30, 500, 12);

	public static final Rect2	dailyIcon				= new Rect2(54, 54, 573, 0);

	public static final Rect2	dailyProgressBar		= new Rect2(95, 31, 555, 14);

	public static final Rect2	achieveList				= new Rect2(654, 312, 22, 12);

	public static final Rect2	achieveTabBar			= new Rect2(654, 48, 0, 3);

	public static final Rect2	achieveTabButton		= new Rect2(218, 48, 10, 3);

	public static final Rect2	achieveRewardBadge		= new Rect2(80, 30, 195, 12);

	public static final Rect2	achieveRewardText		= new Rect2(80, 12, 280, 22);

	public static final Rect2	achieveItemBackground	= new Rect2(62, 48, 425, 3);

	public static final Rect2	achieveGetButton		= new Rect2(100, 30, 475, 12);

	public static final Rect2	achieveDoneButton		= new Rect2(100, 30, 500, 12);

	public static final Rect2	achieveIcon				= new Rect2(54, 54, 573, 0);

	public static final Rect2	achieveProgressBar		= new Rect2(95, 31, 555, 14);
}
