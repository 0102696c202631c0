package com.garriro.race2.game;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.api.ApiClient;
import com.garriro.race2.util.GameLogger;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Logger;
import com.threed.jpct.World;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base activity that hosts the GL surface and accelerometer. Subclasses override the empty hooks.
 */
public class BaseGameActivity extends Activity{

    static GameLogger LOG = GameLogger.getLogger(BaseGameActivity.class);

    protected GLSurfaceView glSurfaceView;
	public World world;
	protected FrameBuffer frameBuffer;
	protected int screenWidth;
	protected int screenHeight;
	protected float touchX;
	protected float touchY;
	protected float frameRate;
	protected int frameCount;
	protected boolean started;
	
	WeakReference activityRef;
	
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private SensorEventListener sensorListener = new SensorEventHandler(this);
	private GameRenderer renderer;
	/** The latest sideways tilt from the accelerometer (m/s^2, positive = tilted right). */
	protected float tilt;
	
	protected boolean running = false;
	
	protected void onWorldReady(World world) {
	}
	
	protected void onSurfaceChanged(GL10 gl, int w, int h) {
	}
	
	protected void onFrameBufferReady(GL10 gl, FrameBuffer buffer) {
	}
	
	protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

    public boolean isRunning() {
        return this.running;
    }
	
	protected void onSurfaceSized(GL10 gl, int w, int h) {
	}

	/** Called on every frame after the world is drawn and before it is shown; dt is in ms. */
	protected void onDrawFrame(FrameBuffer buffer, int dt) {
	}

	/** The renderer of the GL view, for whoever runs the GL thread's part. */
	public GLSurfaceView.Renderer getRenderer() {
		return this.renderer;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Installed first, so crashes during the rest of setup reach this handler.
		Thread.setDefaultUncaughtExceptionHandler(ApiException.getInstance());
		// Window flags and the title feature must be set before setContentView below, because
		// requesting a feature afterwards throws.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 显示无标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 显示无通知栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // change volume control to media/music type from call type
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Logger.setLogLevel(1);
		
		// 获取传感器管理实例
		this.sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
		// 获取加速度传感器
		this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Set before the renderer is created, so it applies to every object uploaded later.
        Config.useVBO = false;
		
		this.glSurfaceView = new GLSurfaceView(this.getApplication());
		// RGBA at 8 bits each, a 16-bit depth buffer and no stencil.
		this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		// 设置渲染器
        this.renderer = new GameRenderer(this);
        this.glSurfaceView.setRenderer(this.renderer);
		// 显示GL视图
        this.setContentView(this.glSurfaceView);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		this.running = false;
		// The GL pause and the listener removal here mirror onResume. Dropping either leaves the
		// render thread or sensor running while paused.
		this.glSurfaceView.onPause();
		this.sensorManager.unregisterListener(this.sensorListener);
        ApiClient.onPause((GameApplication) this.getApplicationContext());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.glSurfaceView.onResume();
		this.running = true;
		// Without an accelerometer only touch steering works.
		if (this.accelerometer != null) {
			this.sensorManager.registerListener(this.sensorListener, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
}
