/*
 * Draws a horizontal gauge made of slanted segments. A background covers the full range, then up
 * to three progress layers are laid end to end, each starting where the previous one stopped. The
 * setters only store a value and call invalidate. onDraw recomputes everything from the fields on
 * every frame, so the setters can be called in any order.
 */
package com.garriro.race2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A slanted (rhombus-shaped) bar with three stacked layers: the progress, then the secondary
 * progress right after it, then the third progress after both (drawn only when enabled). Values
 * are clamped to 0..max when drawn.
 */
public class RhombusProgressBar extends View
{
	/**
	 * The range of all values. onDraw draws nothing while it is zero or less, which also keeps
	 * drawSegment from dividing by zero.
	 */
	private int		max					= 100;
	private int		progress;
	private int		secProgress;
	private int		thdProgress;
	/**
	 * When true, the first layer blends from progressColor at the top to secProgressColor at the
	 * bottom.
	 */
	private boolean	supportGradient;
	private boolean	showThdProgress;
	private int		bgColor				= 0xFF083B5A;
	private int		progressColor		= 0xFF39C8F0;
	private int		secProgressColor	= 0xFF12718C;
	private int		thdProgressColor	= 0xFFF0A030;
	private Paint	paint				= new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path	path				= new Path();

	public RhombusProgressBar(Context context)
	{
		super(context);
	}

	public RhombusProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setMax(int max)
	{
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress)
	{
		this.progress = progress;
		invalidate();
	}

	public void setSecProgress(int secProgress)
	{
		this.secProgress = secProgress;
		invalidate();
	}

	public void setThdProgress(int thdProgress)
	{
		this.thdProgress = thdProgress;
		invalidate();
	}

	public void setSupportgradient(boolean supportGradient)
	{
		this.supportGradient = supportGradient;
		invalidate();
	}

	public void setRhombusBgColor(int color)
	{
		this.bgColor = color;
		invalidate();
	}

	public void setRhombusSecProgressColor(int color)
	{
		this.secProgressColor = color;
		invalidate();
	}

	public void setShowThdProgerss(boolean show)
	{
		this.showThdProgress = show;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int w = getWidth();
		int h = getHeight();
		if (w <= 0 || h <= 0 || max <= 0)
		{
			return;
		}
		// The shader is cleared first because a gradient left over from the last frame would
		// override bgColor.
		paint.setShader(null);
		paint.setColor(bgColor);
		drawSegment(canvas, 0, max, w, h);
		// The layer ends are cumulative and clamped. With max 100, progress 60, secProgress 30 and
		// thdProgress 20, the ends are 60, 90 and 100, so the third layer is cut to 10.
		int end1 = clamp(progress);
		int end2 = clamp(end1 + secProgress);
		int end3 = clamp(end2 + thdProgress);
		if (supportGradient)
		{
			paint.setShader(new LinearGradient(0, 0, 0, h, progressColor, secProgressColor, Shader.TileMode.CLAMP));
		}
		else
		{
			paint.setColor(progressColor);
		}
		drawSegment(canvas, 0, end1, w, h);
		// Cleared again so the gradient applies only to the first layer.
		paint.setShader(null);
		paint.setColor(secProgressColor);
		drawSegment(canvas, end1, end2, w, h);
		if (showThdProgress)
		{
			paint.setColor(thdProgressColor);
			drawSegment(canvas, end2, end3, w, h);
		}
	}

	private int clamp(int value)
	{
		return Math.max(0, Math.min(max, value));
	}

	/** Draws the part from value a to value b as a parallelogram slanted by the bar's height. */
	private void drawSegment(Canvas canvas, int a, int b, int w, int h)
	{
		// Empty or reversed ranges draw nothing, for example a layer whose value is 0 or was
		// clamped away.
		if (b <= a)
		{
			return;
		}
		// Each segment leans by half the bar height, and span is the width left after the lean, so
		// the top right corner of a full bar lands exactly on w. Example: w 200 and h 20 give a
		// slant of 10 and a span of 190. Values 0..50 of max 100 then run from x 10 to 105 at the
		// top and from 0 to 95 at the bottom.
		float slant = h / 2f;
		float span = w - slant;
		float x0 = span * a / max;
		float x1 = span * b / max;
		path.reset();
		path.moveTo(x0 + slant, 0);
		path.lineTo(x1 + slant, 0);
		path.lineTo(x1, h);
		path.lineTo(x0, h);
		path.close();
		canvas.drawPath(path, paint);
	}
}
