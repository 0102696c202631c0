/*
 * Rotates a view in depth about a vertical line through the given centre, using a Camera to build
 * the 3D turn for each animation frame. The angle is a straight interpolation between the two
 * degree values. Every computed angle also goes to the optional FlipCallback, whether it comes
 * from a running animation or from setProgress when the caller sets the angle by hand.
 */
package com.garriro.race2.Widgets;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about the vertical axis through its centre (cx, cy), from fromDegrees to
 * toDegrees, and reports every step to the FlipCallback.
 */
public class AwardAnimation extends Animation
{
	private final float		centerX;
	private final float		centerY;
	private final float		fromDegrees;
	private final float		toDegrees;
	private final Camera	camera	= new Camera();
	private FlipCallback	flipListener;

	public AwardAnimation(float centerX, float centerY, float fromDegrees, float toDegrees)
	{
		this.centerX = centerX;
		this.centerY = centerY;
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
	}

	public void setFlipListener(FlipCallback flipListener)
	{
		this.flipListener = flipListener;
	}

	/** Shows the turn at the given fraction (0 = start) without running the animation. */
	public void setProgress(float interpolatedTime)
	{
		// Uses the same formula as applyTransformation, so from 0 to 180 at 0.5 gives 90. Only the
		// callback hears this angle; no matrix is set.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		if (flipListener != null)
		{
			flipListener.onFlip(degrees);
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		if (flipListener != null)
		{
			flipListener.onFlip(degrees);
		}
		Matrix matrix = t.getMatrix();
		// save and restore keep the Camera's rotation from adding up from one frame to the next.
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Camera rotates about the origin. Moving the centre to the origin before the turn and
		// back after it makes the turn happen about (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
