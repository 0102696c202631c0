/*
 * Draws a light image sliding across a clickable image from left to right, in a loop. While
 * scrolling is on, a runnable reposted every 40 ms moves a step counter through 30 steps, and
 * onDraw turns the step into the light's position. stopScroll clears the flag, cancels the
 * runnable and redraws without the light.
 */
package com.garriro.race2.Widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An image button whose light image can sweep across it from left to right, over and over,
 * between startScroll and stopScroll.
 */
public class StateImageButton extends ImageView
{
	private static final long	FRAME_MS	= 40;
	private static final int	STEPS		= 30;

	private final Drawable		light;
	private boolean				scrolling;
	private int					step;
	private final Runnable		ticker		= new Runnable()
											{
												@Override
												public void run()
												{
													if (scrolling)
													{
														step = (step + 1) % STEPS;
														invalidate();
														postDelayed(this, FRAME_MS);
													}
												}
											};

	public StateImageButton(Context context, int normalRes, int lightRes)
	{
		super(context);
		// The normal image is the background, so the light drawn in onDraw sits on top of it.
		setBackgroundResource(normalRes);
		light = context.getResources().getDrawable(lightRes, null);
		setClickable(true);
	}

	public void startScroll()
	{
		if (!scrolling)
		{
			scrolling = true;
			// Every start begins the sweep from the left.
			step = 0;
			postDelayed(ticker, FRAME_MS);
		}
	}

	public void stopScroll()
	{
		scrolling = false;
		removeCallbacks(ticker);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (scrolling && getWidth() > 0)
		{
			int w = getWidth() / 3;
			// The light is a third of the width wide and travels from fully off the left of the
			// view to its right edge. With width 300, w is 100, and step 15 of 30 puts the light
			// at left 100.
			int left = -w + (getWidth() + w) * step / STEPS;
			light.setBounds(left, 0, left + w, getHeight());
			canvas.save();
			// Clipping stops the parts of the light that lie outside the button from being drawn.
			canvas.clipRect(0, 0, getWidth(), getHeight());
			light.draw(canvas);
			canvas.restore();
		}
	}
}
