/*
 * Drives a BaseGameActivity from GLSurfaceView's renderer callbacks. onSurfaceCreated drops the
 * old FrameBuffer, and onSurfaceChanged builds or resizes it, stores the screen size and, the
 * first time, creates the World and sets started. onDrawFrame renders the world, then hands the
 * buffer and a clamped time step to the activity. All shared objects live on the activity; the
 * renderer keeps only frame timing.
 */
package com.garriro.race2.game;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.garriro.race2.util.GameLogger;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer of a game activity: creates the FrameBuffer and the World, tells the activity
 * through its hooks, and on each frame draws the world and lets the activity advance and draw its
 * HUD.
 */
class GameRenderer implements GLSurfaceView.Renderer {
	private static final GameLogger LOG = GameLogger.getLogger(GameRenderer.class);

	private final BaseGameActivity activity;
	private long lastFrameTime = 0;
	private long fpsStart = 0;
	private int fpsFrames = 0;

	GameRenderer(BaseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new GL context invalidates the old buffer; onSurfaceChanged makes a new one.
		if (this.activity.frameBuffer != null) {
			this.activity.frameBuffer.dispose();
			this.activity.frameBuffer = null;
		}
		this.activity.onSurfaceCreated(gl, config);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		this.activity.onSurfaceChanged(gl, w, h);
		// After a new surface the buffer is null and gets rebuilt; a plain size change only
		// resizes it.
		if (this.activity.frameBuffer == null) {
			this.activity.frameBuffer = new FrameBuffer(gl, w, h);
		} else {
			this.activity.frameBuffer.resize(w, h);
		}
		this.activity.screenWidth = w;
		this.activity.screenHeight = h;
		// The hooks run in a fixed order: onSurfaceChanged before the buffer exists,
		// onSurfaceSized after the size is stored, onFrameBufferReady with the buffer.
		this.activity.onSurfaceSized(gl, w, h);
		this.activity.onFrameBufferReady(gl, this.activity.frameBuffer);
		// The World is made once and survives later surface changes. started is set only after
		// onWorldReady returns.
		if (this.activity.world == null) {
			this.activity.world = new World();
			this.activity.onWorldReady(this.activity.world);
			this.activity.started = true;
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		FrameBuffer buffer = this.activity.frameBuffer;
		World world = this.activity.world;
		// Frames that come before the first onSurfaceChanged draw nothing.
		if (buffer == null || world == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		// The frame step is clamped to 12-100 ms, so the first frame or a stall doesn't jump the race.
		int dt = lastFrameTime == 0 ? 12 : (int) Math.max(12, Math.min(100, now - lastFrameTime));
		// Example: a 250 ms gap gives a dt of 100, and a 5 ms gap gives 12.
		lastFrameTime = now;
		this.activity.frameCount++;
		fpsFrames++;
		// Once a second, the rate is the frames since fpsStart over the elapsed ms. Example: 55
		// frames in 1100 ms give 50 fps.
		if (now - fpsStart >= 1000) {
			this.activity.frameRate = fpsFrames * 1000.0f / Math.max(1, now - fpsStart);
			fpsStart = now;
			fpsFrames = 0;
		}
		// The world is rendered and drawn before the activity's onDrawFrame, so its HUD lands on
		// top, and display comes last.
		buffer.clear();
		world.renderScene(buffer);
		world.draw(buffer);
		this.activity.onDrawFrame(buffer, dt);
		buffer.display();
	}
}
