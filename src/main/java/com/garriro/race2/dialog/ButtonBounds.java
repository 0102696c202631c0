package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * Layout bounds for dialog views
 */
public final class ButtonBounds {

	/**
	 * Each set holds close, info and title bounds.
	 */
	public static final Rect2 HEADER_BOUNDS = new Rect2(28, 28, 510, 5);
	
	public static final Rect2 BUY_BOUNDS = new Rect2(160, 322, 5, 35);
	
	public static final Rect2 EXIT_BOUNDS = new Rect2(370, 322, 169, 0);
	
	public static final Rect2 CLOSE_BOUNDS = new Rect2(338, 135, 10, 20);
	public static final Rect2 INFO_BOUNDS = new Rect2(338, 100, 20, 165);
	public static final Rect2 TITLE_BOUNDS = new Rect2(85, 35, 142, 273);
	
	/**
	 * The ALT set matches the base set exactly, and sets 2 and 3 match each other. Sets differ
	 * only in INFO values, so each can change alone.
	 */
	public static final Rect2 CLOSE_BOUNDS_ALT = new Rect2(338, 135, 10, 20);
	public static final Rect2 INFO_BOUNDS_ALT = new Rect2(338, 100, 20, 165);
	public static final Rect2 TITLE_BOUNDS_ALT = new Rect2(85, 35, 142, 273);
	
	public static final Rect2 CLOSE_BOUNDS_2 = new Rect2(338, 135, 10, 20);
	public static final Rect2 INFO_BOUNDS_2 = new Rect2(338, 120, 20, 155);
	public static final Rect2 TITLE_BOUNDS_2 = new Rect2(85, 35, 142, 273);
	
	public static final Rect2 CLOSE_BOUNDS_3 = new Rect2(338, 135, 10, 20);
	public static final Rect2 INFO_BOUNDS_3 = new Rect2(338, 120, 20, 155);
	public static final Rect2 TITLE_BOUNDS_3 = new Rect2(85, 35, 142, 273);
}
