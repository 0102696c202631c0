/*
 * Fixed race HUD layout on an 800 x 480 canvas, in Rect's left, top, right, bottom order, so a
 * width is right minus left: SHIELD_BUTTON spans 690 to 790, 100 px. The constants fall into
 * tutorial overlays, item buttons with their counts, race status, and steering controls. The
 * private constructor stops instantiation, so the values are only read statically.
 */
package com.garriro.race2.config;

import android.graphics.Rect;

/**
 * Race HUD rectangles (left, top, right, bottom) on the 800 x 480 design canvas. Every constant
 * is one shared instance: ScreenScaler scales copies of them and never changes them.
 */
public final class LayoutKey
{
	private LayoutKey()
	{
	}

	/**
	 * Covers the whole canvas, from 0,0 to 800,480.
	 */
	public static final Rect	DIM_OVERLAY			= new Rect(0, 0, 800, 480);

	// Tutorial prompts and the pointers to the item buttons
	public static final Rect	ROCKET_PROMPT		= new Rect(200, 150, 600, 330);
	/**
	 * Same rect as ROCKET_PROMPT and BOOST_PROMPT, but a separate instance.
	 */
	public static final Rect	SHIELD_PROMPT		= new Rect(200, 150, 600, 330);
	public static final Rect	BOOST_PROMPT		= new Rect(200, 150, 600, 330);
	public static final Rect	TOUCH_GUIDE			= new Rect(300, 300, 500, 460);
	public static final Rect	SHIELD_POINTER		= new Rect(600, 160, 680, 220);
	public static final Rect	ROCKET_POINTER		= new Rect(600, 250, 680, 310);
	public static final Rect	BOOST_POINTER		= new Rect(600, 340, 680, 400);

	// Item buttons (the cooldown bars in RaceHud sit at the same places) and their counts
	public static final Rect	SHIELD_BUTTON		= new Rect(690, 150, 790, 250);
	/**
	 * Buttons step 90 px down while each is 100 px tall, so neighbours overlap by 10: SHIELD ends
	 * at 250 and ROCKET begins at 240.
	 */
	public static final Rect	ROCKET_BUTTON		= new Rect(690, 240, 790, 340);
	public static final Rect	BOOST_BUTTON		= new Rect(690, 330, 790, 430);
	public static final Rect	SHIELD_COUNT		= new Rect(740, 220, 796, 244);
	/**
	 * The short form keeps the right edge at 796 but starts at 764. That makes it 32 px wide
	 * instead of 56, so a narrower count stays right-aligned.
	 */
	public static final Rect	SHIELD_COUNT_SHORT	= new Rect(764, 220, 796, 244);
	public static final Rect	ROCKET_COUNT		= new Rect(740, 310, 796, 334);
	public static final Rect	ROCKET_COUNT_SHORT	= new Rect(764, 310, 796, 334);
	public static final Rect	BOOST_COUNT			= new Rect(740, 400, 796, 424);
	public static final Rect	BOOST_COUNT_SHORT	= new Rect(764, 400, 796, 424);
	/**
	 * Centred across the canvas: (360 + 440) / 2 = 400, half of 800.
	 */
	public static final Rect	ITEM_SLOT			= new Rect(360, 8, 440, 88);

	// Race state
	public static final Rect	TIMER				= new Rect(600, 8, 740, 40);
	public static final Rect	PAUSE				= new Rect(748, 4, 796, 52);
	public static final Rect	LAP_ICON			= new Rect(8, 6, 48, 46);
	public static final Rect	LAP_TEXT			= new Rect(56, 10, 136, 42);
	/**
	 * Same rect as LAP_ICON, and SCORE_TEXT starts where LAP_TEXT does, so lap and score share the
	 * top-left slot.
	 */
	public static final Rect	SCORE_ICON			= new Rect(8, 6, 48, 46);
	public static final Rect	SCORE_TEXT			= new Rect(56, 10, 216, 42);
	public static final Rect	RANK_ICON			= new Rect(8, 52, 48, 92);
	public static final Rect	RANK_TEXT			= new Rect(56, 56, 136, 88);
	public static final Rect	MINIMAP				= new Rect(8, 100, 128, 220);
	/**
	 * Its origin is at 0,0, so only the 8 x 8 size is fixed here.
	 */
	public static final Rect	CAR_MARKER			= new Rect(0, 0, 8, 8);
	public static final Rect	SPEED_BG			= new Rect(8, 380, 168, 472);
	public static final Rect	SPEED_TEXT			= new Rect(24, 400, 116, 444);
	public static final Rect	SPEED_UNIT			= new Rect(118, 418, 164, 438);
	/**
	 * Centred on the canvas: (300 + 500) / 2 = 400 and (140 + 340) / 2 = 240.
	 */
	public static final Rect	COUNTDOWN			= new Rect(300, 140, 500, 340);
	public static final Rect	TREASURE			= new Rect(190, 8, 254, 72);
	public static final Rect	GOLD_TEXT			= new Rect(360, 120, 440, 150);
	public static final Rect	EFFECT_BANNER		= new Rect(300, 100, 500, 134);

	// Controls
	public static final Rect	CONTROL_MODE		= new Rect(8, 228, 88, 268);
	public static final Rect	TURN_LEFT			= new Rect(20, 360, 120, 460);
	/**
	 * Ends at 660, left of the item buttons that begin at 690.
	 */
	public static final Rect	TURN_RIGHT			= new Rect(560, 360, 660, 460);
}
