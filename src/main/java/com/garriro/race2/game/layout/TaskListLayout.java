/*
 * Design rectangles for a task panel, in two groups: daily and achievement. Each achieve constant
 * holds the same four numbers as its daily counterpart, but they are separate objects, so changing
 * one group leaves the other as it is.
 */
package com.garriro.race2.game.layout;

import com.garriro.race2.model.DesignRect;

public final class TaskListLayout
{

	/**
	 * Panel and panel background share their first two values; the background's last two are zero.
	 */
	public static final DesignRect	dailyPanel				= new DesignRect(698, 388, 51, 50);

	public static final DesignRect	dailyPanelBackground	= new DesignRect(698, 388, 0, 0);

	/**
	 * The 654 matches the design value that both task adapters pass to scaler.scaleX for every
	 * list row's width.
	 */
	public static final DesignRect	dailyList				= new DesignRect(654, 312, 22, 12);
	public static final DesignRect	dailyTabBar				= new DesignRect(654, 48, 0, 3);

	public static final DesignRect	dailyTabButton			= new DesignRect(218, 48, 10, 3);

	public static final DesignRect	dailyRewardBadge		= new DesignRect(80, 30, 195, 12);

	public static final DesignRect	dailyRewardText			= new DesignRect(80, 12, 280, 22);

	public static final DesignRect	dailyItemBackground		= new DesignRect(62, 48, 425, 3);

	/**
	 * The get and done rects share their first, second and fourth values; only the third differs,
	 * 475 against 500.
	 */
	public static final DesignRect	dailyGetButton			= new DesignRect(100, 30, 475, 12);

	public static final DesignRect	dailyDoneButton			= new DesignRect(100, 30, 500, 12);

	public static final DesignRect	dailyIcon				= new DesignRect(54, 54, 573, 0);

	public static final DesignRect	dailyProgressBar		= new DesignRect(95, 31, 555, 14);

	public static final DesignRect	achieveList				= new DesignRect(654, 312, 22, 12);

	public static final DesignRect	achieveTabBar			= new DesignRect(654, 48, 0, 3);

	public static final DesignRect	achieveTabButton		= new DesignRect(218, 48, 10, 3);

	public static final DesignRect	achieveRewardBadge		= new DesignRect(80, 30, 195, 12);

	public static final DesignRect	achieveRewardText		= new DesignRect(80, 12, 280, 22);

	public static final DesignRect	achieveItemBackground	= new DesignRect(62, 48, 425, 3);

	public static final DesignRect	achieveGetButton		= new DesignRect(100, 30, 475, 12);

	public static final DesignRect	achieveDoneButton		= new DesignRect(100, 30, 500, 12);

	public static final DesignRect	achieveIcon				= new DesignRect(54, 54, 573, 0);

	public static final DesignRect	achieveProgressBar		= new DesignRect(95, 31, 555, 14);
}
