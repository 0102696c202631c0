/*
 * Holds the fixed design rectangles that MonthCardDialog.layoutViews passes to its scaler: the
 * close button, two card panels each with a title, picture, text and buy button, and the checkbox.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

/**
 * Layout bounds for MonthCardDialog views
 */
public final class MonthCardBounds {

	// Close button bounds
	public static final DesignRect CLOSE_BOUNDS = new DesignRect(40, 40, 717, 7);

	// Card 1 section bounds
	public static final DesignRect CARD1_BOUNDS = new DesignRect(351, 204, 24, 73);
	public static final DesignRect TITLE1_BOUNDS = new DesignRect(123, 34, 51, 77);
	public static final DesignRect PIC1_BOUNDS = new DesignRect(152, 73, 31, 133);
	public static final DesignRect CONTENT1_BOUNDS = new DesignRect(150, 120, 188, 109);
	public static final DesignRect BUY1_BOUNDS = new DesignRect(102, 44, 149, 226);

	// Card 2 section bounds
	public static final DesignRect CARD2_BOUNDS = new DesignRect(351, 204, 388, 73);
	/**
	 * Each card-2 rectangle repeats its card-1 counterpart with only the third argument shifted by
	 * 364, e.g. 24 to 388 for the panel and 149 to 513 for the buy button; changing one card alone
	 * breaks that match.
	 */
	public static final DesignRect TITLE2_BOUNDS = new DesignRect(123, 34, 415, 77);
	public static final DesignRect PIC2_BOUNDS = new DesignRect(152, 73, 395, 133);
	public static final DesignRect CONTENT2_BOUNDS = new DesignRect(150, 120, 552, 109);
	public static final DesignRect BUY2_BOUNDS = new DesignRect(102, 44, 513, 226);
	
	// Checkbox position
	public static final DesignRect CHECKBOX_BOUNDS = new DesignRect(200, 40, 24, 293);
}
