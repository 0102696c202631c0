/*
 * A GLSurfaceView that only passes its Context on to the platform constructor.
 */
package com.garriro.race2.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** The GL surface the garage draws the selected car on. */
public class GlView extends GLSurfaceView
{
	public GlView(Context context)
	{
		super(context);
	}
}
