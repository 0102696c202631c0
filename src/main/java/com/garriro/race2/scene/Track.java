/*
 * Maps track coordinates onto a circle in the y=0 plane, centred on the origin, with a radius of
 * LAP_LENGTH over 2π, about 127.3 m. The angle is distance divided by that radius, so every 800 m
 * of distance is one full turn.
 */
package com.garriro.race2.scene;

import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

/**
 * The race track as a closed loop: a distance along it and a lane offset give a place and a
 * heading in the world. Every road uses a loop of LAP_LENGTH metres; the road width limits the
 * lanes to +-HALF_WIDTH.
 */
public final class Track {
    public static final float LAP_LENGTH = 800.0f;
    public static final float HALF_WIDTH = 7.0f;
    private static final float RADIUS = (float) (LAP_LENGTH / (2.0 * Math.PI));

    private Track() {
    }

    public static SimpleVector forward(float distance) {
        double a = distance / RADIUS;
        // At distance 0, forward is (1,0,0) and side is (0,0,1); for any distance both stay unit
        // length and at right angles.
        return new SimpleVector((float) Math.cos(a), 0.0f, (float) -Math.sin(a));
    }

    public static SimpleVector side(float distance) {
        double a = distance / RADIUS;
        return new SimpleVector((float) Math.sin(a), 0.0f, (float) Math.cos(a));
    }

    public static SimpleVector position(float distance, float lane) {
        double a = distance / RADIUS;
        // A positive lane widens the radius, so lane +7 at distance 0 gives (0, 0, about 134.3).
        float r = RADIUS + lane;
        return new SimpleVector((float) (r * Math.sin(a)), 0.0f, (float) (r * Math.cos(a)));
    }

    /** Moves and turns the model to the place on the track. */
    public static void place(Object3D model, float distance, float lane) {
        if (model == null) {
            return;
        }
        // Clearing first makes the placement absolute instead of adding to the last one.
        model.clearTranslation();
        model.translate(position(distance, lane));
        // A fresh matrix replaces any earlier turn, so the heading follows only the distance.
        Matrix m = new Matrix();
        m.rotateY(distance / RADIUS);
        model.setRotationMatrix(m);
    }
}
