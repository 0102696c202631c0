package com.garriro.race2.game.layout;

import com.garriro.race2.model.Rect2;

public final class BottomLayout
{
	public static final Rect2	startButtonBounds	= new Rect2(205, 64, 576, 408);

	public static final Rect2	settingButtonBounds	= new Rect2(61, 45, 6, 435);

	public static final Rect2	radioGroupBgBounds	= new Rect2(800, 42, 0, 438);

	/**
	 * Its size matches the 86 by 33 params BottomView gives the other radios; change them
	 * together.
	 */
	public static final Rect2	prizeRadioBounds	= new Rect2(86, 33, 85, 444);

	public static final Rect2	radioGroupBounds	= new Rect2(600, 42, 171, 435);
	public static final Rect2	dotBounds			= new Rect2(12, 12, 253, 443);
	public static final Rect2	giftBounds			= new Rect2(134, 131, 0, 59);
	public static final Rect2	bannerBounds		= new Rect2(20, 20, 110, 141);
	public static final Rect2	cusServiceBounds	= new Rect2(45, 41, 480, 434);
}
