/*
 * Keeps the screen size as a long and a short side and derives two factors from it against the
 * design canvas. Every scale method multiplies a design value by the matching factor and
 * truncates. getInstance(Context) must run once before the no-argument getInstance returns
 * anything. setOrientation swaps which side counts as width, then recomputes the factors.
 * fitTexture builds on scaleRect, and applyRect turns a scaled DesignRect into AbsoluteLayout
 * params.
 */
package com.garriro.race2.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.garriro.race2.model.DesignRect;
import com.threed.jpct.Texture;

/**
 * Scales the 800 x 480 landscape design canvas to the screen. One instance is shared by all
 * screens. Rects handed in are never changed: scaleRect returns a new rect each time.
 */
public class ScreenScaler
{
	public static final int		DESIGN_WIDTH	= 800;
	public static final int		DESIGN_HEIGHT	= 480;

	private static ScreenScaler	instance;

	private int					screenWidth;
	private int					screenHeight;
	/**
	 * Starts as landscape, so 800 maps onto the long side until setOrientation changes it.
	 */
	private int					orientation		= Configuration.ORIENTATION_LANDSCAPE;
	private float				scaleX;
	private float				scaleY;

	private ScreenScaler(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The game runs in landscape: the long side is the width.
		screenWidth = Math.max(dm.widthPixels, dm.heightPixels);
		screenHeight = Math.min(dm.widthPixels, dm.heightPixels);
		// Needs both sizes set first, because getWidth and getHeight read them through the
		// orientation.
		computeFactors();
	}

	public static synchronized ScreenScaler getInstance(Context context)
	{
		// The first Context wins, and later calls return the same instance whatever Context they
		// pass.
		if (instance == null)
		{
			instance = new ScreenScaler(context);
		}
		return instance;
	}

	/** The shared instance, or null before the first getInstance(Context). */
	public static ScreenScaler getInstance()
	{
		return instance;
	}

	private void computeFactors()
	{
		int w = getWidth();
		int h = getHeight();
		if (orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// In portrait the canvas turns too, so 480 maps onto the width. For example, 1080 x
			// 1920 gives 1080 / 480 = 2.25 across and 1920 / 800 = 2.4 down.
			scaleX = w / (float) DESIGN_HEIGHT;
			scaleY = h / (float) DESIGN_WIDTH;
		}
		else
		{
			// For example, a 1920 x 1080 screen gives scaleX 2.4 and scaleY 2.25.
			scaleX = w / (float) DESIGN_WIDTH;
			scaleY = h / (float) DESIGN_HEIGHT;
		}
	}

	/** Configuration.ORIENTATION_*; the width and height follow it and the factors are recomputed. */
	public void setOrientation(int orientation)
	{
		this.orientation = orientation;
		computeFactors();
	}

	/** Screen width in pixels for the current orientation. */
	public int getWidth()
	{
		return orientation == Configuration.ORIENTATION_PORTRAIT ? screenHeight : screenWidth;
	}

	/** Screen height in pixels for the current orientation. */
	public int getHeight()
	{
		return orientation == Configuration.ORIENTATION_PORTRAIT ? screenWidth : screenHeight;
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public int scaleX(int value)
	{
		// The cast truncates toward zero, so 333 at a factor of 1.5 gives 499, not 500.
		return (int) (value * scaleX);
	}

	public int scaleY(int value)
	{
		return (int) (value * scaleY);
	}

	/**
	 * A text size in pixels; byHeight picks the vertical factor, otherwise the horizontal one.
	 */
	public int scaleTextSize(int size, boolean byHeight)
	{
		return (int) (size * (byHeight ? scaleY : scaleX));
	}

	/**
	 * Absolute layout params for the scaled rect; the rect is not changed. The view's parent must
	 * be an AbsoluteLayout.
	 */
	private AbsoluteLayout.LayoutParams toParams(DesignRect rect)
	{
		// The arguments go width, height, x, y, the order AbsoluteLayout.LayoutParams takes them
		// in.
		return new AbsoluteLayout.LayoutParams(scaleX(rect.width), scaleY(rect.height), scaleX(rect.x), scaleY(rect.y));
	}

	public void applyRect(View view, DesignRect rect)
	{
		view.setLayoutParams(toParams(rect));
	}

	public DesignRect scaleRect(DesignRect rect)
	{
		return new DesignRect(scaleX(rect.width), scaleY(rect.height), scaleX(rect.x), scaleY(rect.y));
	}

	public Rect scaleRect(Rect rect)
	{
		// Right and bottom are scaled as coordinates, not as a size, so the scaled width can
		// differ by one pixel from scaling the width itself.
		return scaleBounds(rect.left, rect.top, rect.right, rect.bottom);
	}

	public Rect scaleBounds(int left, int top, int right, int bottom)
	{
		return new Rect(scaleX(left), scaleY(top), scaleX(right), scaleY(bottom));
	}

	/**
	 * The scaled rect, narrowed on one side so that the texture keeps its aspect ratio, centred in
	 * it.
	 */
	public Rect fitTexture(Texture texture, Rect rect)
	{
		Rect r = scaleRect(rect);
		// A texture or rect with no height has no aspect to keep, so the scaled rect comes back as
		// it is instead of dividing by zero.
		if (texture.getHeight() <= 0 || r.height() <= 0)
		{
			return r;
		}
		float aspect = texture.getWidth() / (float) texture.getHeight();
		// For example, a 400 x 100 scaled rect and a 2:1 texture give 100 * 2 = 200, which is less
		// than 400, so the width shrinks to 200 and left moves in by 100.
		if (r.width() > r.height() * aspect)
		{
			int w = (int) (r.height() * aspect);
			r.left += (r.width() - w) / 2;
			r.right = r.left + w;
		}
		else
		{
			// Otherwise the rect is too tall. For example, 100 x 400 with a 2:1 texture gives
			// height 50, and top moves down by 175.
			int h = (int) (r.width() / aspect);
			r.top += (r.height() - h) / 2;
			r.bottom = r.top + h;
		}
		return r;
	}

	public Point scalePoint(int x, int y)
	{
		return new Point(scaleX(x), scaleY(y));
	}
}
