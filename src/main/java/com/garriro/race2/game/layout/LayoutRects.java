package com.garriro.race2.game.layout;

import com.garriro.race2.model.Rect2;

/**
 * Every constant is one shared Rect2 instance. Rect2 fields can be assigned, so changing a field
 * here changes it for every user of that constant.
 */
public final class LayoutRects {

	public static final Rect2 PANEL_MAIN = new Rect2(698, 408, 51, 50);
	public static final Rect2 PANEL_BG = new Rect2(698, 410, 0, 0);
	public static final Rect2 BTN_RED = new Rect2(98, 35, 27, 235);
	public static final Rect2 BTN_BLUE = new Rect2(98, 35, 27, 261);

	public static final Rect2 TOP_BAR = new Rect2(698, 317, 5, 0);
	public static final Rect2 TITLE_BAR = new Rect2(698, 281, 30, 20);
	public static final Rect2 ICON_COIN = new Rect2(65, 36, 93, 5);
	public static final Rect2 TAB_LEFT = new Rect2(153, 281, 0, 26);
	public static final Rect2 TAB_MID = new Rect2(153, 30, 0, 45);
	public static final Rect2 TAB_RIGHT = new Rect2(153, 30, 0, 230);
	public static final Rect2 PROGRESS_BG = new Rect2(201, 21, 10, 320 );
	public static final Rect2 PROGRESS_FG = new Rect2(409, 21, 10, 320);

	public static final Rect2 MAP_LEFT_BTN = new Rect2(153, 281, 10, 20);
	public static final Rect2 MAP_PREVIEW = new Rect2(102, 34, 25, 200);
	public static final Rect2 BEST_RECORD = new Rect2(70, 30, 76, 238);
	public static final Rect2 STAR_FRAME = new Rect2(70, 30, 27, 3);
	public static final Rect2 LOCK_ICON = new Rect2(40, 30, 111, 0);
	/**
	 * STAR_FRAME_ALT holds the same values as STAR_FRAME.
	 */
	public static final Rect2 STAR_FRAME_ALT = new Rect2(70, 30, 27, 3);
	public static final Rect2 RANK_BG = new Rect2(33, 21, 115, 5);
	public static final Rect2 DIFFICULTY_BAR = new Rect2(600, 281, 163, 20);
	public static final Rect2 CAR_SLOT = new Rect2(80, 114, 27, 35);
	public static final Rect2 LEFT_CARD = new Rect2(134, 141, 12, 115);
	public static final Rect2 RIGHT_CARD = new Rect2(134, 141, 0, 115);
	public static final Rect2 LIST_PANEL = new Rect2(641, 43, 10, 310);

	/**
	 * Each pressed variant differs from its unpressed one only in the last argument, which is 35
	 * lower: 216 to 181, and 212 to 177.
	 */
	public static final Rect2 START_BTN_UP = new Rect2(45, 24, 90, 216);
	public static final Rect2 START_BTN_SMALL = new Rect2(45, 22, 90, 212);
	public static final Rect2 START_BTN_PRESSED = new Rect2(45, 24, 90, 181);
	public static final Rect2 START_BTN_SMALL_PRESSED = new Rect2(45, 22, 90, 177);
	
}
