package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

/**
 * Layout bounds for the gift dialog's views
 */
public final class ButtonBounds {

	/**
	 * Each set holds title image, info text and buy button bounds.
	 */
	public static final DesignRect CLOSE_BUTTON_BOUNDS = new DesignRect(28, 28, 510, 5);
	
	public static final DesignRect RADIO_GROUP_BOUNDS = new DesignRect(160, 322, 5, 35);
	
	public static final DesignRect TAB_HOST_BOUNDS = new DesignRect(370, 322, 169, 0);
	
	public static final DesignRect NEWMAN_TITLE_BOUNDS = new DesignRect(338, 135, 10, 20);
	public static final DesignRect NEWMAN_INFO_BOUNDS = new DesignRect(338, 100, 20, 165);
	public static final DesignRect NEWMAN_BUTTON_BOUNDS = new DesignRect(85, 35, 142, 273);
	
	/**
	 * The tyrant set matches the newcomer set exactly, and the week and month sets match each
	 * other. Sets differ only in INFO values, so each can change alone.
	 */
	public static final DesignRect TYRANT_TITLE_BOUNDS = new DesignRect(338, 135, 10, 20);
	public static final DesignRect TYRANT_INFO_BOUNDS = new DesignRect(338, 100, 20, 165);
	public static final DesignRect TYRANT_BUTTON_BOUNDS = new DesignRect(85, 35, 142, 273);
	
	public static final DesignRect WEEK_TITLE_BOUNDS = new DesignRect(338, 135, 10, 20);
	public static final DesignRect WEEK_INFO_BOUNDS = new DesignRect(338, 120, 20, 155);
	public static final DesignRect WEEK_BUTTON_BOUNDS = new DesignRect(85, 35, 142, 273);
	
	public static final DesignRect MONTH_TITLE_BOUNDS = new DesignRect(338, 135, 10, 20);
	public static final DesignRect MONTH_INFO_BOUNDS = new DesignRect(338, 120, 20, 155);
	public static final DesignRect MONTH_BUTTON_BOUNDS = new DesignRect(85, 35, 142, 273);
}
