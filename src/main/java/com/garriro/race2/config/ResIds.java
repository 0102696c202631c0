/*
 * Fixed view rectangles for the map select, driver card and task screens on an 800 x 480 canvas,
 * given size first and position second. MAP_BACKGROUND, for example, is 760 wide and 360 high at
 * 20,8. Each rect is relative to its parent, so the MenuPanel entries are offsets inside one 180 x
 * 310 card, not canvas positions. The private constructor stops instantiation.
 */
package com.garriro.race2.config;

import com.garriro.race2.model.DesignRect;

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
	public static final DesignRect	MAP_BACKGROUND			= new DesignRect(760, 360, 20, 8);
	/**
	 * Spans x 120 to 680, exactly between MAP_LEFT_BG_BUTTON (50 to 120) and MAP_RIGHT_BG_BUTTON
	 * (680 to 750).
	 */
	public static final DesignRect	MAP_LIST				= new DesignRect(560, 120, 120, 30);
	/** One cell strip of the road list: the same rect as MAP_LIST, split into visibleCells cells. */
	public static final DesignRect	mapItemBounds			= new DesignRect(560, 120, 120, 30);
	/**
	 * Each arrow sits inside its background button: the left arrow spans 72 to 108 within 50 to
	 * 120, and the right one spans 692 to 728 within 680 to 750.
	 */
	public static final DesignRect	MAP_LEFT_BUTTON			= new DesignRect(36, 60, 72, 60);
	public static final DesignRect	MAP_RIGHT_BUTTON		= new DesignRect(36, 60, 692, 60);
	public static final DesignRect	MAP_LEFT_BG_BUTTON		= new DesignRect(70, 120, 50, 30);
	public static final DesignRect	MAP_RIGHT_BG_BUTTON		= new DesignRect(70, 120, 680, 30);
	/**
	 * WINNER, BEST_RECORD_BG and DIG_MAP are three 220 x 150 panels at x 40, 280 and 520. That is
	 * a 240 step, which leaves 20 px between them.
	 */
	public static final DesignRect	WINNER					= new DesignRect(220, 150, 40, 170);
	/**
	 * The three prize rows step 36 px down, at y 192, 228 and 264, inside the WINNER panel that
	 * spans y 170 to 320.
	 */
	public static final DesignRect	FIRST_WIN_MONEY			= new DesignRect(110, 24, 130, 192);
	public static final DesignRect	SECOND_WIN_MONEY		= new DesignRect(110, 24, 130, 228);
	public static final DesignRect	THIRD_WIN_MONEY			= new DesignRect(110, 24, 130, 264);
	public static final DesignRect	BEST_RECORD_BG			= new DesignRect(220, 150, 280, 170);
	public static final DesignRect	BEST_RECORD				= new DesignRect(120, 30, 300, 176);
	public static final DesignRect	BEST_GOLD_NUM			= new DesignRect(120, 26, 360, 214);
	public static final DesignRect	MOST_RANKING_BG			= new DesignRect(200, 36, 290, 246);
	public static final DesignRect	GAME_RANKING			= new DesignRect(100, 30, 380, 249);
	public static final DesignRect	MOST_TIME				= new DesignRect(200, 26, 290, 288);
	public static final DesignRect	DIG_MAP					= new DesignRect(220, 150, 520, 170);
	public static final DesignRect	DIG_MAP_ROAD			= new DesignRect(200, 120, 530, 180);
	public static final DesignRect	DIG_MAP_LOCK			= new DesignRect(60, 60, 600, 210);
	public static final DesignRect	MAP_DIFFICULTY_LAYOUT	= new DesignRect(170, 24, 40, 330);
	public static final DesignRect	LAST_TIME				= new DesignRect(220, 40, 290, 322);
	public static final DesignRect	CLICK_START				= new DesignRect(200, 40, 540, 326);

	// SpeedRaceView: four driver cards in speed_race_abs2
	public static final DesignRect	racerScrollBounds		= new DesignRect(780, 330, 10, 50);
	/**
	 * Four 180 x 310 cards at x 10, 200, 390 and 580, a 190 step. The last card ends at 760 and
	 * all end at y 320, inside the 780 x 330 racerScrollBounds.
	 */
	public static final DesignRect[]	racerItemBounds			= { new DesignRect(180, 310, 10, 10), new DesignRect(180, 310, 200, 10),
			new DesignRect(180, 310, 390, 10), new DesignRect(180, 310, 580, 10) };

	// MenuPanel: children of one driver card
	public static final DesignRect	RACER_TITLE				= new DesignRect(160, 24, 10, 8);
	/**
	 * Title, subtitle and detail stack at y 8, 34 and 76. Each is 160 wide at x 10, leaving 10 px
	 * on each side of the 180-wide card.
	 */
	public static final DesignRect	RACER_SUBTITLE			= new DesignRect(160, 40, 10, 34);
	public static final DesignRect	RACER_DETAIL			= new DesignRect(160, 20, 10, 76);
	public static final DesignRect	RACER_ICON				= new DesignRect(120, 120, 30, 100);
	public static final DesignRect	RACER_ACTION			= new DesignRect(140, 44, 20, 250);
	/**
	 * The coin icon spans x 30 to 54 and RACER_VALUE begins at 56, so icon and price sit side by
	 * side inside RACER_ACTION, which spans 20 to 160.
	 */
	public static final DesignRect	RACER_ICON_ALT			= new DesignRect(24, 24, 30, 260);
	public static final DesignRect	RACER_VALUE				= new DesignRect(90, 30, 56, 257);
	/**
	 * RACER_ARROW and RACER_FOOTER are the same rect, so those two views overlap exactly.
	 */
	public static final DesignRect	RACER_ARROW				= new DesignRect(44, 20, 126, 226);
	public static final DesignRect	RACER_FOOTER			= new DesignRect(44, 20, 126, 226);
	/** Replaces RACER_VALUE when the driver is owned: the whole button width, no coin icon. */
	public static final DesignRect	racerUpgradeTextBounds	= new DesignRect(140, 30, 20, 257);
	/** Replaces RACER_ICON for the selected badge: a corner mark over the portrait. */
	public static final DesignRect	racerSelectedBounds		= new DesignRect(40, 40, 112, 98);

	// ParticularsView (tab_task)
	public static final DesignRect	particularsBgBounds		= new DesignRect(500, 330, 20, 10);
	/**
	 * Centred on the background: 170 + 200 / 2 = 270 equals 20 + 500 / 2 = 270.
	 * particularsBtnBounds centres there too, at 200 + 140 / 2.
	 */
	public static final DesignRect	particularsTitleBounds	= new DesignRect(200, 40, 170, 20);
	public static final DesignRect	simpleExplainBounds		= new DesignRect(440, 210, 50, 70);
	public static final DesignRect	particularsBtnBounds	= new DesignRect(140, 40, 200, 290);
	/**
	 * The three right-hand buttons share x 570 and width 200, ending at 770, and stack at y 30,
	 * 110 and 230. startBtnBounds is the tallest, at 90 px.
	 */
	public static final DesignRect	rankListBtnBounds		= new DesignRect(200, 60, 570, 30);
	public static final DesignRect	moreActivityBtnBounds	= new DesignRect(200, 60, 570, 110);
	public static final DesignRect	startBtnBounds			= new DesignRect(200, 90, 570, 230);
}
