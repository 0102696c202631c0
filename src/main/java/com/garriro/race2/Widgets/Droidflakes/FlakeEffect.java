/*
 * Animates a fixed set of white dots falling down the view. Positions are kept as fractions of the
 * width and height, so they fit any size. A self-reposting runnable moves them every 40 ms while
 * running is true, and onDraw maps them to pixels. Construction starts the motion; pause stops the
 * runnable and resume starts it again.
 */
package com.garriro.race2.Widgets.Droidflakes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Snowflakes falling over the view. They move while resumed and stand still while paused.
 */
public class FlakeEffect extends View
{
	private static final int	FLAKES		= 24;
	private static final long	FRAME_MS	= 40;

	private final Random		random		= new Random();
	private final float[]		xs			= new float[FLAKES];
	private final float[]		ys			= new float[FLAKES];
	private final float[]		speeds		= new float[FLAKES];
	private final Paint			paint		= new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean				running;
	private final Runnable		ticker		= new Runnable()
											{
												@Override
												public void run()
												{
													// The runnable reposts itself only while running is
													// true, so clearing the flag ends the loop.
													if (running)
													{
														step();
														postDelayed(this, FRAME_MS);
													}
												}
											};

	public FlakeEffect(Context context)
	{
		super(context);
		init();
	}

	public FlakeEffect(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		paint.setColor(Color.WHITE);
		for (int i = 0; i < FLAKES; i++)
		{
			xs[i] = random.nextFloat();
			ys[i] = random.nextFloat();
			// Each flake moves 0.005 to 0.015 of the height per frame, so it crosses the view in
			// about 67 to 200 frames, roughly 2.7 to 8 seconds.
			speeds[i] = 0.005f + random.nextFloat() * 0.01f;
		}
		resume();
	}

	private void step()
	{
		for (int i = 0; i < FLAKES; i++)
		{
			ys[i] += speeds[i];
			if (ys[i] > 1f)
			{
				// A flake that passes the bottom goes back to the top at a new random x and keeps
				// its speed.
				ys[i] = 0f;
				xs[i] = random.nextFloat();
			}
		}
		invalidate();
	}

	public void pause()
	{
		running = false;
		removeCallbacks(ticker);
	}

	public void resume()
	{
		// The guard keeps a second resume from posting a second ticker, which would make the
		// flakes fall twice as fast.
		if (!running)
		{
			running = true;
			postDelayed(ticker, FRAME_MS);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The dot radius grows with the width, at width/200 pixels, but never goes below 2.
		float r = Math.max(2f, getWidth() / 200f);
		for (int i = 0; i < FLAKES; i++)
		{
			canvas.drawCircle(xs[i] * getWidth(), ys[i] * getHeight(), r, paint);
		}
	}
}
