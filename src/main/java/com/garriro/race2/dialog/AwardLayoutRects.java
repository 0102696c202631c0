package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

public final class AwardLayoutRects {
	private static int cellSpacingX = 10;
	private static int cellSpacingY = 25;

	public static final Rect2 closeRect = new Rect2(30, 30, 477, 25);
	public static final Rect2 cardRect = new Rect2(98, 145, 45, 70);
	public static final Rect2 backgroundRect = new Rect2(512, 452, 0, 20);
	public static final Rect2 titleRect = new Rect2(134, 38, 192, 0);
	public static final Rect2 buttonRect = new Rect2(126, 50, 200, 415);
	public static final Rect2 buttonTextRect = new Rect2(126, 50, 200, 415);
	public static final Rect2 messageRect = new Rect2(512, 30, 0, 380);

	// Rect of a cell in a grid of four columns
	static Rect2 gridCell(Rect2 gridRect, int cellIndex) {
		// A null grid yields null. Otherwise a new rect is built. For example, with a grid at x=0,
		// y=0, width 96, height 139, cell 5 (column 1, row 1) lands at x=106, y=164.
		Rect2 resultRect = null;

		if (gridRect == null) {
			return resultRect;
		} else if (resultRect == null) {
			resultRect = new Rect2();
		}
		resultRect.x = (gridRect.x + (gridRect.width + cellSpacingX)
				* (cellIndex % 4));
		resultRect.y = (gridRect.y
				+ (gridRect.height + cellSpacingY) * (cellIndex / 4));
		resultRect.width = (gridRect.width);
		resultRect.height = (gridRect.height);
		return resultRect;
	}

}
