package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * Child rects in the 521x371 design units that FeeAlertDialog.layoutViews scales at layout time.
 */
public final class DialogLayout {

	public static final Rect2 closeRect = new Rect2(47, 47, 471, 26 - 1);
	
	public static final Rect2 confirmRect = new Rect2(135, 61, 105, 306);
	
	public static final Rect2 cancelRect = new Rect2(135, 61, 345, 306 );
	
	public static final Rect2 messageRect = new Rect2(300, 230, 222, 73);
	
	public static final Rect2 alipayRect = new Rect2(160, 50, 390, 250);
	
	public static final Rect2 serviceRect = new Rect2(45, 41, 10, 320);

}
