/*
 * Nine fixed DesignRect constants that ShineLightView.applyLayout passes to scaler.applyRect, each
 * paired with the image of the same number.
 */
package com.garriro.race2.game.layout;

import com.garriro.race2.model.DesignRect;

public final class ShineLightLayout
{
	public static final DesignRect	shineLight1Bounds	= new DesignRect(24, 24, 84, 174);
	/**
	 * Bounds, image and animation resource share a number in ShineLightView, so renumbering one
	 * means renumbering all three.
	 */
	public static final DesignRect	shineLight2Bounds	= new DesignRect(17, 17, 120, 163);
	public static final DesignRect	shineLight3Bounds	= new DesignRect(24, 24, 207, 65);
	public static final DesignRect	shineLight4Bounds	= new DesignRect(24, 24, 289, 89);
	public static final DesignRect	shineLight5Bounds	= new DesignRect(24, 24, 394, 182);
	public static final DesignRect	shineLight6Bounds	= new DesignRect(24, 24, 537, 37);
	public static final DesignRect	shineLight7Bounds	= new DesignRect(24, 24, 612, 134);
	public static final DesignRect	shineLight8Bounds	= new DesignRect(24, 24, 729, 78);
	public static final DesignRect	shineLight9Bounds	= new DesignRect(24, 24, 580, 176);
}
