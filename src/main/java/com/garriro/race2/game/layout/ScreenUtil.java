/*
 * Each method hands one design-space value or rectangle to ScreenScaler.getInstance() and returns
 * its result. Widths go through scaleX and heights through scaleY, and text size passes the
 * byHeight flag through unchanged.
 */
package com.garriro.race2.game.layout;

import android.view.View;

import com.garriro.race2.model.DesignRect;
import com.garriro.race2.util.ScreenScaler;

/**
 * Static access to the shared ScreenScaler for the screen views. ScalableLayout's constructor
 * creates that instance before any subclass calls these.
 */
public final class ScreenUtil
{
	/**
	 * The constructor is private, so no instance is ever made; only the static methods are used.
	 */
	private ScreenUtil()
	{
	}

	public static void layoutView(View view, DesignRect rect)
	{
		ScreenScaler.getInstance().applyRect(view, rect);
	}

	public static DesignRect scaleRect(DesignRect rect)
	{
		return ScreenScaler.getInstance().scaleRect(rect);
	}

	public static int scaleWidth(int value)
	{
		return ScreenScaler.getInstance().scaleX(value);
	}

	public static int scaleHeight(int value)
	{
		return ScreenScaler.getInstance().scaleY(value);
	}

	public static int scaleTextSize(int size, boolean byHeight)
	{
		return ScreenScaler.getInstance().scaleTextSize(size, byHeight);
	}
}
