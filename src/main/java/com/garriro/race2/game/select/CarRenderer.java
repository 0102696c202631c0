/*
 * Draws the car-selection scene with jPCT on a GLSurfaceView render thread: the car at
 * GameState.getCarIndex() spins over a shadow, and when that index changes the old and new cars
 * slide sideways for slideDuration milliseconds before spinning resumes. onDrawFrame drives all of
 * it, in order: lazy World creation, model swap on index change, full model rebuild when a reload
 * is flagged, slide animation, rendering, the lock overlay and the slide countdown.
 * onSurfaceChanged creates or resizes the FrameBuffer and flags a reload, and onSurfaceCreated
 * disposes any old buffer so a new one is built. setLockVisible only sets a flag read by drawLock,
 * while the camera setters apply at once.
 */
package com.garriro.race2.game.select;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.garriro.race2.config.AppConfig;
import com.garriro.race2.config.Car;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.layout.CarSelectBounds;
import com.garriro.race2.scene.ObjectLoader;
import com.garriro.race2.model.DesignRect;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ScreenScaler;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CarRenderer implements GLSurfaceView.Renderer {
	private static GameLogger			logger			= GameLogger.getLogger(CarRenderer.class);
	private Context						context;
	private FrameBuffer					frameBuffer		= null;
	private ScreenScaler				dimens;
	private World						world			= null;
	private boolean						needsReload		= false;
	private int							surfaceWidth,
										surfaceHeight;

	/**
	 * Car indices into GameState.cars, where -1 means no car has been shown yet; slideDuration is
	 * the slide length in milliseconds, the same unit as the frame durations subtracted from
	 * slideTime.
	 */
	private int							previousIndex	= -1,			// 上次的索引
										currentIndex	= -1,			// 当前索引
										emptyIndex		= -1,			// 空索引
										minDelta		= 1,
										slideDuration	= 252;
	/**
	 * Counts down from slideDuration to 0; 0 means no slide is running and the current car spins
	 * instead.
	 */
	private int							slideTime		= 0;			// 倒计时
	private int							slideDirection	= -1;			// 方向
	private Object3D					previousCar;					// 上个车
	private Object3D					currentCar;						// 当前车
	private Object3D					shadow;							// 阴影
	private Texture						lockTexture;					// 车锁
	private DesignRect						lockRect;						// 车锁区域
	private Boolean						lockVisible		= false;
	private long						lastFrameTime	= 0;
	private long						elapsedTime		= 0;
	/**
	 * Both vectors are changed in place by the camera setters and read by updateCamera.
	 */
	SimpleVector						cameraPosition	= new SimpleVector(0, -3, -7.5f);
	SimpleVector						cameraTarget	= new SimpleVector(0, -0.5f, 0);
	private Interpolator				interpolator	= new AccelerateDecelerateInterpolator();

	public CarRenderer(Context context) {
		this.context = context;
		dimens = ScreenScaler.getInstance(context);
	}

	/**
	 * The texture is registered and then looked up under the same name, so the two strings must
	 * stay equal. The model is built and centred before strip, and the later rotations only change
	 * its transform; the X and half-turn Y rotations match the ones createCar applies, so shadow
	 * and car face the same way.
	 */
	private Object3D createShadow() {
		Object3D shadow = ObjectLoader.loadModel(context, R.raw.car_shadow, 1.0f)[0];
		
		ObjectLoader.loadTexture(context, R.drawable.car_ty, "shadoew", true, true);
		shadow.setTexture("shadoew");
		shadow.build();
		shadow.setCenter(SimpleVector.ORIGIN);
		shadow.setRotationPivot(SimpleVector.ORIGIN);
		world.addObject(shadow);
		shadow.strip();
		shadow.rotateX(AppConfig.modelRotationX);
		shadow.rotateY(3.1415927F);
		return shadow;
	}

	/**
	 * Returns null for a negative or out-of-range index, a null cars array or a null entry.
	 * Otherwise it loads, textures, builds and adds the model, turns it like the shadow, then lets
	 * ObjectLoader attach the car's parts.
	 */
	private Object3D createCar(int index) {
		 Object3D newCar = null;
		
		 if (index >= 0) {
			 if (GameState.cars != null && index < GameState.cars.length) {
				Car car = GameState.cars[index];
				if (car != null) {
					newCar = ObjectLoader.loadModel(context, car.getModelRes(), 1.0f)[0];
					ObjectLoader.loadTexture(context, car.getTextureRes(), car.getTextureName(), true, true);
					newCar.setTexture(car.getTextureName());
					newCar.build();
					newCar.setCenter(SimpleVector.ORIGIN);
					newCar.setRotationPivot(SimpleVector.ORIGIN);
					world.addObject(newCar);
	 				newCar.strip();
					newCar.rotateX(AppConfig.modelRotationX);
					newCar.rotateY(3.1415927F);
					ObjectLoader.addCarParts(world, context, newCar, car, null, 0.5235988F);
				}
			}
		 }
		 return newCar;
	}

	/**
	 * Children are found first and removed afterwards, so the world's object enumeration is not
	 * changed while it is walked. Only objects that list item directly among their parents are
	 * removed, not their own children.
	 */
	private void removeWithChildren(Object3D item) {
		Enumeration<Object3D> objects = world.getObjects();
		List<Object3D> objectList = new LinkedList<Object3D>();
		Object3D entry;
		while (objects.hasMoreElements()) {
			entry = objects.nextElement();
			Object3D[] parents = entry.getParents();
			if (parents != null) {
				for (int i = 0; i < parents.length; i++) {
					if (parents[i] == item) {
						objectList.add(entry);
						break;
					}
				}
			}
		}
		for (int i = 0; i < objectList.size(); i++) {
			world.removeObject(objectList.get(i));
		}
		world.removeObject(item);
	}

	/**
	 * Does nothing until initWorld has made the world; initWorld calls it, so camera values set
	 * earlier still take effect. The 30-degree angle is converted into jPCT's FOV units.
	 */
	private void updateCamera() {
		if (world != null) {
			Camera camera = world.getCamera();
			if (camera != null) {
				camera.setPosition(cameraPosition.x, cameraPosition.y,
						cameraPosition.z);
				camera.lookAt(cameraTarget);
				camera.setFOV(camera.convertDEGAngleIntoFOV(30));
			}
		}
	}

	private void initWorld() {
		world = new World();
		world.setAmbientLight(255, 255, 255);
		
		updateCamera();
	}

	/**
	 * phase = slideTime / slideDuration runs from 1 down to 0 during a slide. With slideDirection
	 * -1, translateFactor is 5: the previous car moves from 0 to -5 and the current car from +5 to
	 * 0, both eased by the interpolator. At slideTime 126 of 252, phase is 0.5, both eased values
	 * are 0.5, so the previous car sits at -2.5 and the current car at +2.5. When no slide runs,
	 * offsets are cleared and transparency is turned off.
	 */
	private void animateSlide() {
		if (slideTime <= 0) {
			if (currentCar != null) {
				currentCar.clearTranslation();
				currentCar.setTransparency(-1);
				if (shadow != null) {
					shadow.clearTranslation();
					shadow.setTransparency(-1);
				}
			}
		} else {
			float elapsed = slideTime * 1.0f;
			float phase = elapsed / slideDuration;
			float progress = 1.0f - phase;
			float easedProgress = interpolator.getInterpolation(progress);
			float easedPhase = interpolator.getInterpolation(phase);
			float translateFactor = -5.0f * slideDirection;
			float previousTranslate = easedProgress * -translateFactor;
			if (previousCar != null) {
				previousCar.clearTranslation();
				previousCar.translate(previousTranslate, 0.0f, 0.0f);
			}
			float currentTranslate = easedPhase * translateFactor;
			if (currentCar != null) {
				currentCar.clearTranslation();
				currentCar.translate(currentTranslate, 0.0f, 0.0f);
				if (shadow != null) {
					shadow.clearTranslation();
					shadow.translate(currentTranslate, 0.0f, 0.0f);
				}
			}
		}
	}

	/**
	 * Drawn only while no slide runs. The texture and its rect are built lazily and rebuilt after
	 * each reload resets lockTexture, so the centring uses the current surface size: a rect 200
	 * wide at x 0 on a 1280-wide surface ends at x 540. The 128 by 128 source region at the
	 * texture's origin is stretched to the rect.
	 */
	private void drawLock() {
		if (slideTime <= 0 && lockVisible) {
			if (lockTexture == null) {
				lockTexture = ObjectLoader.loadTexture(context, R.drawable.img_car_lock,
						"car_lock", true, true);
				if (lockTexture != null) {
					lockTexture.setClamping(true);
					lockRect = CarSelectBounds.glowBounds;
					lockRect = dimens.scaleRect(lockRect);
					lockRect.x = lockRect.x + (surfaceWidth - lockRect.getWidth()) / 2;
					lockRect.y = lockRect.y
							+ (surfaceHeight - lockRect.getHeight()) / 2;
				}
			}

			if (lockTexture != null) {
				logger.info("DrawLock", lockRect.toString());
				frameBuffer.blit(lockTexture, 0, 0, lockRect.x, lockRect.y,
						128, 128, lockRect.width, lockRect.height, 256, false);
			}
		}
	}

	public void setCameraPosition(float x, float y, float z) {
		cameraPosition.x = x;
		cameraPosition.y = y;
		cameraPosition.z = z;
		updateCamera();
	}

	public void setLockVisible(boolean lockVisible) {
		this.lockVisible = lockVisible;
	}

	public void setCameraTarget(float x, float y, float z) {
		cameraTarget.x = x;
		cameraTarget.y = y;
		cameraTarget.z = z;
		updateCamera();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		try {
			long now = SystemClock.uptimeMillis();
			// Frame time is clamped to 12..100 ms: a 300 ms hitch counts as 100, a 5 ms frame as
			// 12, and the first frame, with lastFrameTime 0, as 100. Both the slide countdown and
			// the spin use this clamped value.
			long frameDuration = Math.min((int) (now - lastFrameTime), 100);
			frameDuration = Math.max(frameDuration, 12);
			lastFrameTime = now;
			elapsedTime += frameDuration;

			if (world == null) {
				initWorld();
			}
			int newIndex = GameState.getCarIndex();
			// On an index change both old car models leave the world and, after a car was shown,
			// the slide starts: the previous car is rebuilt from previousIndex further down.
			if (currentIndex != newIndex) {
				if (previousCar != null) {
					removeWithChildren(previousCar);
				}
				previousIndex = currentIndex;
				previousCar = currentCar;
				currentIndex = newIndex;
				currentCar = null;
				// A slide runs only if a car was shown before, so the first selection appears
				// without sliding.
				slideTime = previousIndex < 0 ? 0 : slideDuration;
				if (previousCar != null) {
					removeWithChildren(previousCar);
					previousCar = null;
				}
			}

			// A reload happens when GameState.paused is set, when the TextureManager holds no
			// textures, or when needsReload was set by a surface change or a caught error. It
			// drops the lock texture and both cars so they are rebuilt below, then clears both
			// flags.
			boolean newReload = GameState.paused;
			newReload |= TextureManager.getInstance().getTextureCount() == 0;
			newReload = (needsReload || newReload);

			if (newReload) {
				lockTexture = null;
				if (currentCar != null) {
					removeWithChildren(currentCar);
					currentCar = null;
				}
				if (previousCar != null) {
					removeWithChildren(previousCar);
					previousCar = null;
				}
				GameState.paused = false;
				needsReload = false;
			}

			// The shadow's rotation is reset to its base orientation so it lines up with the
			// freshly built car, which has no spin yet.
			if (currentCar == null) {
				currentCar = createCar(currentIndex);
				if (shadow != null) {
					shadow.clearRotation();
					shadow.rotateX(AppConfig.modelRotationX);
					shadow.rotateY(3.1415927F);
				}
			}

			if (shadow == null) {
				shadow = createShadow();
			}

			// The previous car was removed when the index changed, so during a slide it is rebuilt
			// here from previousIndex.
			if (slideTime > 0) {
				if (previousCar == null) {
					previousCar = createCar(previousIndex);
					shadow = createShadow();
				}
			}

			animateSlide();

			if (slideTime <= 0) {
				// The angle is frameDuration / 50 degrees in radians, about 20 degrees per second;
				// a 16 ms frame turns car and shadow by 0.32 degrees.
				float rotateFactor = (float) (Math.PI * frameDuration / 50.0 / 180.0);
				currentCar.rotateY(rotateFactor);
				shadow.rotateY(rotateFactor);
			}

			frameBuffer.clear();
			world.renderScene(frameBuffer);
			world.draw(frameBuffer);
			// The lock is blitted after the 3D scene so it appears on top, and before display so
			// it is in the same frame.
			drawLock();
			frameBuffer.display();

			// The countdown runs after drawing, so the first slide frame is drawn with phase 1.
			// When it reaches zero, offsets are cleared, the timer is pinned to 0 and the previous
			// car leaves the world.
			if (slideTime > 0) {
				slideTime -= frameDuration;
				if (slideTime <= 0) {
					if (currentCar != null) {
						currentCar.clearTranslation();
						shadow.clearTranslation();
					}
					slideTime = 0;
					if (previousCar != null) {
						removeWithChildren(previousCar);
						previousCar = null;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			needsReload = true;
		} catch (Throwable th) {
			th.printStackTrace();
			needsReload = true;
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
		if (frameBuffer == null) {
			frameBuffer = new FrameBuffer(gl, width, height);
		} else {
			frameBuffer.resize(width, height);
		}
		// Setting the flag also resets lockTexture on the next frame, so the lock rect is centred
		// again for the new width and height.
		needsReload = true;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Disposing here leaves frameBuffer null, so onSurfaceChanged builds a new buffer for the
		// new GL surface instead of resizing the old one.
		if (frameBuffer != null) {
			frameBuffer.dispose();
			frameBuffer = null;
		}
	}
}
