package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

/**
 * Layout bounds for dialog views
 */
public final class ButtonBounds {

	/**
	 * Each set holds close, info and title bounds.
	 */
	public static final DesignRect HEADER_BOUNDS = new DesignRect(28, 28, 510, 5);
	
	public static final DesignRect BUY_BOUNDS = new DesignRect(160, 322, 5, 35);
	
	public static final DesignRect EXIT_BOUNDS = new DesignRect(370, 322, 169, 0);
	
	public static final DesignRect CLOSE_BOUNDS = new DesignRect(338, 135, 10, 20);
	public static final DesignRect INFO_BOUNDS = new DesignRect(338, 100, 20, 165);
	public static final DesignRect TITLE_BOUNDS = new DesignRect(85, 35, 142, 273);
	
	/**
	 * The ALT set matches the base set exactly, and sets 2 and 3 match each other. Sets differ
	 * only in INFO values, so each can change alone.
	 */
	public static final DesignRect CLOSE_BOUNDS_ALT = new DesignRect(338, 135, 10, 20);
	public static final DesignRect INFO_BOUNDS_ALT = new DesignRect(338, 100, 20, 165);
	public static final DesignRect TITLE_BOUNDS_ALT = new DesignRect(85, 35, 142, 273);
	
	public static final DesignRect CLOSE_BOUNDS_2 = new DesignRect(338, 135, 10, 20);
	public static final DesignRect INFO_BOUNDS_2 = new DesignRect(338, 120, 20, 155);
	public static final DesignRect TITLE_BOUNDS_2 = new DesignRect(85, 35, 142, 273);
	
	public static final DesignRect CLOSE_BOUNDS_3 = new DesignRect(338, 135, 10, 20);
	public static final DesignRect INFO_BOUNDS_3 = new DesignRect(338, 120, 20, 155);
	public static final DesignRect TITLE_BOUNDS_3 = new DesignRect(85, 35, 142, 273);
}
