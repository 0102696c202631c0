/*
 * A plain View with no drawing or behaviour of its own beyond what its layout attributes give it.
 */
package com.garriro.race2.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The overlay laid over the refit screen; it shows the background its layout gives it. */
public class RefitOverlayWidget extends View
{
	public RefitOverlayWidget(Context context)
	{
		super(context);
	}

	public RefitOverlayWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
