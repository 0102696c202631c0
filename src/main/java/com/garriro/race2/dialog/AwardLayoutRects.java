/*
 * Holds design-space rectangles for the award dialog and a helper that lays equal cells out in
 * rows of four.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

public final class AwardLayoutRects {
	private static int cellSpacingX = 10;
	private static int cellSpacingY = 25;

	public static final DesignRect closeRect = new DesignRect(30, 30, 477, 25);
	public static final DesignRect cardRect = new DesignRect(98, 145, 45, 70);
	public static final DesignRect backgroundRect = new DesignRect(512, 452, 0, 20);
	public static final DesignRect titleRect = new DesignRect(134, 38, 192, 0);
	public static final DesignRect buttonRect = new DesignRect(126, 50, 200, 415);
	public static final DesignRect buttonTextRect = new DesignRect(126, 50, 200, 415);
	public static final DesignRect messageRect = new DesignRect(512, 30, 0, 380);

	// Rect of a cell in a grid of four columns
	static DesignRect gridCell(DesignRect gridRect, int cellIndex) {
		DesignRect resultRect = null;

		// A null grid gives null. Otherwise each call builds a new rect, so callers can change the
		// result freely.
		if (gridRect == null) {
			return resultRect;
		} else if (resultRect == null) {
			resultRect = new DesignRect();
		}
		// The column is cellIndex % 4 and the row is cellIndex / 4. Each step adds the cell size
		// plus 10 across or plus 25 down. For example, with x 45 and width 98, index 5 sits in
		// column 1, row 1, at x 45 + 108 = 153.
		resultRect.x = (gridRect.x + (gridRect.width + cellSpacingX)
				* (cellIndex % 4));
		resultRect.y = (gridRect.y
				+ (gridRect.height + cellSpacingY) * (cellIndex / 4));
		resultRect.width = (gridRect.width);
		resultRect.height = (gridRect.height);
		return resultRect;
	}

}
