/*
 * Base absolute-position view that fetches the context's ScreenScaler before any subclass
 * constructor body runs, and offers empty initViews and applyLayout for subclasses to override.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.widget.AbsoluteLayout;

import com.garriro.race2.util.ScreenScaler;

public class ScalableLayout extends AbsoluteLayout
{
	ScreenScaler	scaler;

	public ScalableLayout(Context context)
	{
		super(context);
		this.scaler = ScreenScaler.getInstance(context);
	}

	public void initViews()
	{
	}

	public void applyLayout()
	{
	}
}
