/*
 * Declares named DesignRect constants, each built from four integers, as fixed rectangles for
 * other layout code to read; the class has no methods or state beyond these constants.
 */
package com.garriro.race2.game.layout;

import com.garriro.race2.model.DesignRect;

/**
 * Every constant is one shared DesignRect instance. DesignRect fields can be assigned, so changing a field
 * here changes it for every user of that constant.
 */
public final class LayoutRects {

	/**
	 * PANEL_MAIN and PANEL_BG share their first value but differ in the other three.
	 */
	public static final DesignRect PANEL_MAIN = new DesignRect(698, 408, 51, 50);
	public static final DesignRect PANEL_BG = new DesignRect(698, 410, 0, 0);
	public static final DesignRect BTN_RED = new DesignRect(98, 35, 27, 235);
	public static final DesignRect BTN_BLUE = new DesignRect(98, 35, 27, 261);

	public static final DesignRect TOP_BAR = new DesignRect(698, 317, 5, 0);
	public static final DesignRect TITLE_BAR = new DesignRect(698, 281, 30, 20);
	public static final DesignRect ICON_COIN = new DesignRect(65, 36, 93, 5);
	public static final DesignRect TAB_LEFT = new DesignRect(153, 281, 0, 26);
	public static final DesignRect TAB_MID = new DesignRect(153, 30, 0, 45);
	public static final DesignRect TAB_RIGHT = new DesignRect(153, 30, 0, 230);
	/**
	 * PROGRESS_BG and PROGRESS_FG differ only in their first value, 201 against 409.
	 */
	public static final DesignRect PROGRESS_BG = new DesignRect(201, 21, 10, 320 );
	public static final DesignRect PROGRESS_FG = new DesignRect(409, 21, 10, 320);

	/**
	 * MAP_LEFT_BTN repeats the first two values of TAB_LEFT but has its own third and fourth.
	 */
	public static final DesignRect MAP_LEFT_BTN = new DesignRect(153, 281, 10, 20);
	public static final DesignRect MAP_PREVIEW = new DesignRect(102, 34, 25, 200);
	public static final DesignRect BEST_RECORD = new DesignRect(70, 30, 76, 238);
	public static final DesignRect STAR_FRAME = new DesignRect(70, 30, 27, 3);
	public static final DesignRect LOCK_ICON = new DesignRect(40, 30, 111, 0);
	/**
	 * Holds the same four values as STAR_FRAME but is a separate instance, so assigning a field of
	 * one leaves the other as it was.
	 */
	public static final DesignRect STAR_FRAME_ALT = new DesignRect(70, 30, 27, 3);
	public static final DesignRect RANK_BG = new DesignRect(33, 21, 115, 5);
	public static final DesignRect DIFFICULTY_BAR = new DesignRect(600, 281, 163, 20);
	public static final DesignRect CAR_SLOT = new DesignRect(80, 114, 27, 35);
	public static final DesignRect LEFT_CARD = new DesignRect(134, 141, 12, 115);
	public static final DesignRect RIGHT_CARD = new DesignRect(134, 141, 0, 115);
	public static final DesignRect LIST_PANEL = new DesignRect(641, 43, 10, 310);

	/**
	 * The four start-button rects share their first and third values; each pressed rect sits 35
	 * lower in the fourth value than its unpressed match, 216 to 181 and 212 to 177.
	 */
	public static final DesignRect START_BTN_UP = new DesignRect(45, 24, 90, 216);
	public static final DesignRect START_BTN_SMALL = new DesignRect(45, 22, 90, 212);
	public static final DesignRect START_BTN_PRESSED = new DesignRect(45, 24, 90, 181);
	public static final DesignRect START_BTN_SMALL_PRESSED = new DesignRect(45, 22, 90, 177);
	
}
