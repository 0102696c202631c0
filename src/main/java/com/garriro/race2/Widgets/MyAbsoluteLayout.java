/*
 * Extends AbsoluteLayout with one callback fired after every layout pass, so outside code can read
 * the children's final positions and sizes.
 */
package com.garriro.race2.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

/** An AbsoluteLayout that tells its LayoutListener each time it has laid out its children. */
public class MyAbsoluteLayout extends AbsoluteLayout
{
	public interface LayoutListener
	{
		void onLayoutDone(MyAbsoluteLayout layout);
	}

	private LayoutListener	layoutListener;

	public MyAbsoluteLayout(Context context)
	{
		super(context);
	}

	public MyAbsoluteLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setLayoutListener(LayoutListener layoutListener)
	{
		this.layoutListener = layoutListener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		if (layoutListener != null)
		{
			// Called after super.onLayout, so the children already have their bounds. It runs on
			// every layout pass, not just the first.
			layoutListener.onLayoutDone(this);
		}
	}
}
