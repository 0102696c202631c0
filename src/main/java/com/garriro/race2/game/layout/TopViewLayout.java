/*
 * Fixed DesignRect constants that TopView.applyLayout hands to scaler.applyRect, one for each
 * top-bar view.
 */
package com.garriro.race2.game.layout;

import com.garriro.race2.model.DesignRect;

public final class TopViewLayout
{
	public static final DesignRect	topBarBounds	= new DesignRect(800, 46, 0, 0);
	public static final DesignRect	goBackBounds	= new DesignRect(60, 44, 6, 12);

	/**
	 * The gold-coin and diamond rects share their first, second and fourth values; only the third
	 * differs, 551 against 370.
	 */
	public static final DesignRect	goldCoinBounds	= new DesignRect(165, 31, 551, 3);

	public static final DesignRect	diamondBounds	= new DesignRect(165, 31, 370, 3);

	public static final DesignRect	diamondNumBounds	= new DesignRect(184, 40, 414, 0);
	public static final DesignRect	shineStar1Bounds	= new DesignRect(15, 15, 561, 0);
	public static final DesignRect	shineStar2Bounds	= new DesignRect(15, 15, 549, 22);
	public static final DesignRect	curPriceBounds	= new DesignRect(184, 40, 590, 0);

	public static final DesignRect	homeBounds		= new DesignRect(65, 45, 731, 10);

	public static final DesignRect	vipBounds		= new DesignRect(86, 41, 74, 0);
	/**
	 * Separate from BottomLayout.dotBounds, which holds other numbers, even though both bars look
	 * up a view with the id imgDot.
	 */
	public static final DesignRect	dotBounds		= new DesignRect(12, 12, 147, 4);
}
