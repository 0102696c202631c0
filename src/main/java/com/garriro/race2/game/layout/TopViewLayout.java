package com.garriro.race2.game.layout;

import com.garriro.race2.model.Rect2;

public final class TopViewLayout
{
	/**
	 * Rectangles in the units ScreenScaler scales, applied through setBounds in
	 * TopView.applyLayout.
	 */
	public static final Rect2	topBarBounds	= new Rect2(800, 46, 0, 0);
	public static final Rect2	goBackBounds	= new Rect2(60, 44, 6, 12);

	public static final Rect2	goldCoinBounds	= new Rect2(165, 31, 551, 3);

	public static final Rect2	diamondBounds	= new Rect2(165, 31, 370, 3);

	/**
	 * Same size values as curPriceBounds; both texts also get one shared text size.
	 */
	public static final Rect2	diamondNumBounds	= new Rect2(184, 40, 414, 0);
	public static final Rect2	shineStar1Bounds	= new Rect2(15, 15, 561, 0);
	public static final Rect2	shineStar2Bounds	= new Rect2(15, 15, 549, 22);
	public static final Rect2	curPriceBounds	= new Rect2(184, 40, 590, 0);

	public static final Rect2	homeBounds		= new Rect2(65, 45, 731, 10);

	public static final Rect2	vipBounds		= new Rect2(86, 41, 74, 0);
	public static final Rect2	dotBounds		= new Rect2(12, 12, 147, 4);
}
