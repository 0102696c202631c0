package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * Layout bounds for the gift dialog's views
 */
public final class ButtonBounds {

	/**
	 * Each set holds title image, info text and buy button bounds.
	 */
	public static final Rect2 CLOSE_BUTTON_BOUNDS = new Rect2(28, 28, 510, 5);
	
	public static final Rect2 RADIO_GROUP_BOUNDS = new Rect2(160, 322, 5, 35);
	
	public static final Rect2 TAB_HOST_BOUNDS = new Rect2(370, 322, 169, 0);
	
	public static final Rect2 NEWMAN_TITLE_BOUNDS = new Rect2(338, 135, 10, 20);
	public static final Rect2 NEWMAN_INFO_BOUNDS = new Rect2(338, 100, 20, 165);
	public static final Rect2 NEWMAN_BUTTON_BOUNDS = new Rect2(85, 35, 142, 273);
	
	/**
	 * The tyrant set matches the newcomer set exactly, and the week and month sets match each
	 * other. Sets differ only in INFO values, so each can change alone.
	 */
	public static final Rect2 TYRANT_TITLE_BOUNDS = new Rect2(338, 135, 10, 20);
	public static final Rect2 TYRANT_INFO_BOUNDS = new Rect2(338, 100, 20, 165);
	public static final Rect2 TYRANT_BUTTON_BOUNDS = new Rect2(85, 35, 142, 273);
	
	public static final Rect2 WEEK_TITLE_BOUNDS = new Rect2(338, 135, 10, 20);
	public static final Rect2 WEEK_INFO_BOUNDS = new Rect2(338, 120, 20, 155);
	public static final Rect2 WEEK_BUTTON_BOUNDS = new Rect2(85, 35, 142, 273);
	
	public static final Rect2 MONTH_TITLE_BOUNDS = new Rect2(338, 135, 10, 20);
	public static final Rect2 MONTH_INFO_BOUNDS = new Rect2(338, 120, 20, 155);
	public static final Rect2 MONTH_BUTTON_BOUNDS = new Rect2(85, 35, 142, 273);
}
