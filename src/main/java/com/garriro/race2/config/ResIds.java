package com.garriro.race2.config;

import com.garriro.race2.model.Rect2;

/**
 * Rectangles (width, height, x, y) of the screen views on the 800 x 480 design canvas, each
 * relative to the view's AbsoluteLayout parent. Every constant is one shared instance: callers
 * scale copies of them and never change them.
 */
public final class ResIds
{
	private ResIds()
	{
	}

	// MapSelectView (lay_standard_mode)
	public static final Rect2	MAP_BACKGROUND			= new Rect2(760, 360, 20, 8);
	public static final Rect2	MAP_LIST				= new Rect2(560, 120, 120, 30);
	/** One cell strip of the road list: the same rect as MAP_LIST, split into visibleCells cells. */
	public static final Rect2	mapItemBounds			= new Rect2(560, 120, 120, 30);
	public static final Rect2	MAP_LEFT_BUTTON			= new Rect2(36, 60, 72, 60);
	public static final Rect2	MAP_RIGHT_BUTTON		= new Rect2(36, 60, 692, 60);
	public static final Rect2	MAP_LEFT_BG_BUTTON		= new Rect2(70, 120, 50, 30);
	public static final Rect2	MAP_RIGHT_BG_BUTTON		= new Rect2(70, 120, 680, 30);
	public static final Rect2	WINNER					= new Rect2(220, 150, 40, 170);
	public static final Rect2	FIRST_WIN_MONEY			= new Rect2(110, 24, 130, 192);
	public static final Rect2	SECOND_WIN_MONEY		= new Rect2(110, 24, 130, 228);
	public static final Rect2	THIRD_WIN_MONEY			= new Rect2(110, 24, 130, 264);
	public static final Rect2	BEST_RECORD_BG			= new Rect2(220, 150, 280, 170);
	public static final Rect2	BEST_RECORD				= new Rect2(120, 30, 300, 176);
	public static final Rect2	BEST_GOLD_NUM			= new Rect2(120, 26, 360, 214);
	public static final Rect2	MOST_RANKING_BG			= new Rect2(200, 36, 290, 246);
	public static final Rect2	GAME_RANKING			= new Rect2(100, 30, 380, 249);
	public static final Rect2	MOST_TIME				= new Rect2(200, 26, 290, 288);
	public static final Rect2	DIG_MAP					= new Rect2(220, 150, 520, 170);
	public static final Rect2	DIG_MAP_ROAD			= new Rect2(200, 120, 530, 180);
	public static final Rect2	DIG_MAP_LOCK			= new Rect2(60, 60, 600, 210);
	public static final Rect2	MAP_DIFFICULTY_LAYOUT	= new Rect2(170, 24, 40, 330);
	public static final Rect2	LAST_TIME				= new Rect2(220, 40, 290, 322);
	public static final Rect2	CLICK_START				= new Rect2(200, 40, 540, 326);

	// SpeedRaceView: four driver cards in speed_race_abs2
	public static final Rect2	racerScrollBounds		= new Rect2(780, 330, 10, 50);
	public static final Rect2[]	racerItemBounds			= { new Rect2(180, 310, 10, 10), new Rect2(180, 310, 200, 10),
			new Rect2(180, 310, 390, 10), new Rect2(180, 310, 580, 10) };

	// MenuPanel: children of one driver card
	public static final Rect2	RACER_TITLE				= new Rect2(160, 24, 10, 8);
	public static final Rect2	RACER_SUBTITLE			= new Rect2(160, 40, 10, 34);
	public static final Rect2	RACER_DETAIL			= new Rect2(160, 20, 10, 76);
	public static final Rect2	RACER_ICON				= new Rect2(120, 120, 30, 100);
	public static final Rect2	RACER_ACTION			= new Rect2(140, 44, 20, 250);
	public static final Rect2	RACER_ICON_ALT			= new Rect2(24, 24, 30, 260);
	public static final Rect2	RACER_VALUE				= new Rect2(90, 30, 56, 257);
	public static final Rect2	RACER_ARROW				= new Rect2(44, 20, 126, 226);
	public static final Rect2	RACER_FOOTER			= new Rect2(44, 20, 126, 226);
	/** Replaces RACER_VALUE when the driver is owned: the whole button width, no coin icon. */
	public static final Rect2	racerUpgradeTextBounds	= new Rect2(140, 30, 20, 257);
	/** Replaces RACER_ICON for the selected badge: a corner mark over the portrait. */
	public static final Rect2	racerSelectedBounds		= new Rect2(40, 40, 112, 98);

	// ParticularsView (tab_task)
	public static final Rect2	particularsBgBounds		= new Rect2(500, 330, 20, 10);
	public static final Rect2	particularsTitleBounds	= new Rect2(200, 40, 170, 20);
	public static final Rect2	simpleExplainBounds		= new Rect2(440, 210, 50, 70);
	public static final Rect2	particularsBtnBounds	= new Rect2(140, 40, 200, 290);
	public static final Rect2	rankListBtnBounds		= new Rect2(200, 60, 570, 30);
	public static final Rect2	moreActivityBtnBounds	= new Rect2(200, 60, 570, 110);
	public static final Rect2	startBtnBounds			= new Rect2(200, 90, 570, 230);
}
