package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * Layout bounds for MonthCardDialog views
 */
public final class MonthCardBounds {

	// Close button bounds
	public static final Rect2 CLOSE_BOUNDS = new Rect2(40, 40, 717, 7);

	// Card 1 section bounds
	public static final Rect2 CARD1_BOUNDS = new Rect2(351, 204, 24, 73);
	/**
	 * Card 2 bounds repeat card 1 with the third value shifted by 364, e.g. 24 to 388, 149 to 513.
	 */
	public static final Rect2 TITLE1_BOUNDS = new Rect2(123, 34, 51, 77);
	public static final Rect2 PIC1_BOUNDS = new Rect2(152, 73, 31, 133);
	public static final Rect2 CONTENT1_BOUNDS = new Rect2(150, 120, 188, 109);
	/**
	 * Keep the card 1 and card 2 sets in step.
	 */
	public static final Rect2 BUY1_BOUNDS = new Rect2(102, 44, 149, 226);

	// Card 2 section bounds
	public static final Rect2 CARD2_BOUNDS = new Rect2(351, 204, 388, 73);
	public static final Rect2 TITLE2_BOUNDS = new Rect2(123, 34, 415, 77);
	public static final Rect2 PIC2_BOUNDS = new Rect2(152, 73, 395, 133);
	public static final Rect2 CONTENT2_BOUNDS = new Rect2(150, 120, 552, 109);
	public static final Rect2 BUY2_BOUNDS = new Rect2(102, 44, 513, 226);
	
	// Checkbox position
	public static final Rect2 CHECKBOX_BOUNDS = new Rect2(200, 40, 24, 293);
}
