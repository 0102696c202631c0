package com.garriro.race2.game.layout;

import com.garriro.race2.model.Rect2;

public final class ShineLightLayout
{
	/**
	 * One rectangle per shine image, applied in ShineLightView.applyLayout; entry N goes to
	 * shineLightN. Image 2 uses 17 where the others use 24.
	 */
	public static final Rect2	shineLight1Bounds	= new Rect2(24, 24, 84, 174);
	public static final Rect2	shineLight2Bounds	= new Rect2(17, 17, 120, 163);
	public static final Rect2	shineLight3Bounds	= new Rect2(24, 24, 207, 65);
	public static final Rect2	shineLight4Bounds	= new Rect2(24, 24, 289, 89);
	public static final Rect2	shineLight5Bounds	= new Rect2(24, 24, 394, 182);
	public static final Rect2	shineLight6Bounds	= new Rect2(24, 24, 537, 37);
	public static final Rect2	shineLight7Bounds	= new Rect2(24, 24, 612, 134);
	public static final Rect2	shineLight8Bounds	= new Rect2(24, 24, 729, 78);
	public static final Rect2	shineLight9Bounds	= new Rect2(24, 24, 580, 176);
}
