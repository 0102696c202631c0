/*
 * Wraps jPCT loading for the game. loadTexture caches textures by name in the TextureManager and
 * records which drawable each came from, and loadModel reads 3DS files from raw resources. loadCar
 * gives a textured model; setupCar then gives it four wheel children and places it through
 * Track.place. Resource streams are closed whether loading succeeds or fails.
 */
package com.garriro.race2.scene;

import android.content.Context;

import com.garriro.race2.config.Car;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.MainActivity;
import com.garriro.race2.util.GameLogger;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads textures (drawables) into the TextureManager and models (raw 3DS files) for the race, the
 * weapons and the car-select view, and builds cars with their parts.
 */
public class ObjectLoader {
    private static final GameLogger LOG = GameLogger.getLogger(ObjectLoader.class);

    /** Which drawable each texture name was loaded from, so a name reused for another drawable is reloaded. */
    private static final Map<String, Integer> loaded = new HashMap<String, Integer>();

    public static Texture loadTexture(Context context, int resId, String name, boolean useAlpha, boolean clamp) {
        TextureManager tm = TextureManager.getInstance();
        Integer known = loaded.get(name);
        // Reuses a texture only when the manager still holds it and it came from the same
        // drawable. A name last loaded from another resId, or unknown to this map, is read again
        // and replaces the old texture.
        if (tm.containsTexture(name) && known != null && known == resId) {
            return tm.getTexture(name);
        }
        Texture tex;
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(resId);
            tex = new Texture(in, useAlpha);
        } catch (RuntimeException e) {
            LOG.error("loadTexture failed: " + name);
            tex = new Texture(16, 16);
        } finally {
            // Runs on success and on failure; close skips a null stream when openRawResource
            // itself threw.
            close(in);
        }
        tex.setClamping(clamp);
        tm.replaceTexture(name, tex);
        // Recorded for the blank fallback too, so a later call with the same name and drawable
        // returns the blank without trying again.
        loaded.put(name, resId);
        return tex;
    }

    public static Texture loadTexture(Context context, int resId, String name, boolean useAlpha, boolean clamp, boolean mipmap) {
        return loadTexture(context, resId, name, useAlpha, clamp);
    }

    public static Object3D[] loadModel(Context context, int resId, float scale) {
        // openRawResource runs outside the try, so a missing resource throws before any stream
        // exists. The finally then closes the stream whether the 3DS parse succeeds or throws.
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return Loader.load3DS(in, scale);
        } finally {
            close(in);
        }
    }

    public static Object3D loadModel(Context context, int resId) {
        // Keeps and builds only the first object of the file; any further objects are dropped.
        Object3D model = loadModel(context, resId, 1.0f)[0];
        model.build();
        return model;
    }

    /** The car's wheels as children of the model, turned by angle around the vertical. */
    public static void addCarParts(World world, Context context, Object3D model, Car car, com.garriro.race2.model.Car raceCar, float angle) {
        // i % 2 picks the side (even -1, odd +1) and i < 2 picks the end (+1.4 for wheels 0 and 1,
        // -1.4 for 2 and 3), so wheel 0 sits at (-1, 0, 1.4) and wheel 3 at (1, 0, -1.4).
        for (int i = 0; i < 4; i++) {
            Object3D wheel = loadModel(context, R.raw.car_wheel);
            // Names come from the model's name, so two cars with the same name get wheels with the
            // same names.
            wheel.setName(model.getName() + "_wheel" + i);
            // Wheels use the car body's texture name, which loadCar loads.
            wheel.setTexture(car.getTextureName());
            wheel.setCenter(SimpleVector.ORIGIN);
            wheel.setRotationPivot(SimpleVector.ORIGIN);
            wheel.translate((i % 2 == 0 ? -1.0f : 1.0f), 0.0f, (i < 2 ? 1.4f : -1.4f));
            wheel.rotateY(angle);
            model.addChild(wheel);
            // Added to the world and to the model, so the world draws the wheel while the parent
            // link moves it with the car.
            world.addObject(wheel);
        }
    }

    /** Loads the model of the car at carIndex under the given name, textured and built. */
    public static Object3D loadCar(World world, MainActivity activity, int carIndex, String name) {
        Car car = GameState.getCarByIndex(carIndex);
        Object3D model = loadModel(activity, car.getModelRes(), 1.0f)[0];
        // Loaded with alpha and clamping; the file is read again only when the name was last used
        // for another drawable.
        loadTexture(activity, car.getTextureRes(), car.getTextureName(), true, true);
        model.setName(name);
        model.setTexture(car.getTextureName());
        model.build();
        // Center and pivot at the origin so the turn from Track.place rotates the car about its
        // own origin.
        model.setCenter(SimpleVector.ORIGIN);
        model.setRotationPivot(SimpleVector.ORIGIN);
        return model;
    }

    /** Gives a race car its wheels and places it on its start position. */
    public static void setupCar(World world, MainActivity activity, Object3D model, Car car, com.garriro.race2.model.Car raceCar) {
        addCarParts(world, activity, model, car, raceCar, 0.0f);
        // Placed after the wheels are attached; Track.place moves the parent, and the child wheels
        // follow.
        Track.place(model, raceCar.getTrackDistance(), raceCar.getLane());
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
