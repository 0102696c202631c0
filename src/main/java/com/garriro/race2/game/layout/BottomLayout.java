/*
 * Fixed DesignRect constants that BottomView.applyLayout passes to scaler.applyRect, one for each
 * bottom-bar view.
 */
package com.garriro.race2.game.layout;

import com.garriro.race2.model.DesignRect;

public final class BottomLayout
{
	public static final DesignRect	startButtonBounds	= new DesignRect(205, 64, 576, 408);

	public static final DesignRect	settingButtonBounds	= new DesignRect(61, 45, 6, 435);

	public static final DesignRect	radioGroupBgBounds	= new DesignRect(800, 42, 0, 438);

	/**
	 * Only prizeRadio gets a rect here; the other three radios take LinearLayout params in
	 * BottomView, whose 86 and 33 repeat this rect's first two values.
	 */
	public static final DesignRect	prizeRadioBounds	= new DesignRect(86, 33, 85, 444);

	public static final DesignRect	radioGroupBounds	= new DesignRect(600, 42, 171, 435);
	public static final DesignRect	dotBounds			= new DesignRect(12, 12, 253, 443);
	public static final DesignRect	giftBounds			= new DesignRect(134, 131, 0, 59);
	public static final DesignRect	bannerBounds		= new DesignRect(20, 20, 110, 141);
	public static final DesignRect	cusServiceBounds	= new DesignRect(45, 41, 480, 434);
}
