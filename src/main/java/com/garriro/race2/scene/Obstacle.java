/*
 * Gives RocketController and track code one view of a car: its model, its place, its heading and a
 * lock flag. Subclasses supply the place, heading and rocket reaction. The shadow offsets are 0
 * unless a subclass overrides them.
 */
package com.garriro.race2.scene;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

/**
 * Something on the road that weapons attach to or aim at (the cars). It has a model in the world,
 * a place on the track (distance driven and lane), a heading and the offsets of its shadow.
 */
public abstract class Obstacle {
    protected Object3D model;
    /**
     * Only a flag. RocketController sets it when aiming and clears it when the rocket misses or is
     * destroyed in flight; a hit leaves it set.
     */
    protected boolean lockedOn = false;

    public Object3D getModel() {
        return model;
    }

    public abstract ObstacleType getObstacleType();

    /** Ends a boost; expired tells that the Accelerator ran out rather than being cancelled. */
    public abstract void endBoost(boolean expired);

    /** Set while a rocket is locked on this obstacle. */
    public void setLockedOn(boolean lockedOn) {
        this.lockedOn = lockedOn;
    }

    public boolean isLockedOn() {
        return lockedOn;
    }

    /** Distance driven along the track since the start line, in metres (negative on the grid). */
    public abstract float getTrackDistance();

    /** The lane offset from the middle of the road, in metres. */
    public abstract float getLane();

    /** A rocket reached this obstacle; returns true when it did harm (no shield). */
    public abstract boolean onRocketHit();

    public abstract SimpleVector getForwardVector();

    public abstract SimpleVector getSideVector();

    /**
     * Both offsets are 0 here, so a subclass that does not override them has its shadow directly
     * under it.
     */
    public float getForwardOffset() {
        return 0.0f;
    }

    public float getSideOffset() {
        return 0.0f;
    }
}
