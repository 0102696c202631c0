/*
 * Moves one rocket per advance call: its track distance grows at SPEED, its lane eases towards the
 * target's, and Track.place repositions the model. The constructor starts the rocket at its owner
 * and marks the target locked on. advance and destroy then keep the target's lock flag in step
 * with the state, which never returns to 0 once it has left it.
 */
package com.garriro.race2.scene;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;

/**
 * Flies a rocket model along the track from its owner towards its target and reports the hit.
 * Hit states: 0 flying, 1 hit, 2 missed (no target, or the flight time ran out).
 */
public class RocketController {
    /** Rocket speed in metres per second. */
    static final float SPEED = 140.0f;
    /** A rocket flies at most this long, in ms. */
    static final int MAX_FLIGHT = 6000;

    private final Object3D model;
    private final Obstacle owner;
    private final Obstacle target;
    private final CollisionListener listener;
    private float distance;
    private float lane;
    private int flight = 0;
    private int state = 0;

    public RocketController(Object3D model, Obstacle owner, Obstacle target, CollisionListener listener) {
        this.model = model;
        this.owner = owner;
        this.target = target;
        this.listener = listener;
        this.distance = owner.getTrackDistance();
        this.lane = owner.getLane();
        if (target == null) {
            this.state = 2;
        } else {
            target.setLockedOn(true);
        }
    }

    public int getHitState(Obstacle obstacle) {
        // Any obstacle other than the target reads 0, so callers can ask every car.
        return obstacle == target ? state : 0;
    }

    public void advance(int dt, boolean simulating) {
        // Finished rockets and non-positive steps do nothing, which also keeps a null target from
        // being read.
        if (state != 0 || dt <= 0) {
            return;
        }
        flight += dt;
        // At 140 m/s, a 16 ms step adds 2.24 m.
        distance += SPEED * dt / 1000.0f;
        // Each step closes dt/300 of the lane gap, capped at the whole gap: a 30 ms step with a 4
        // m gap moves 0.4 m, and steps of 300 ms or more jump straight to the target's lane.
        lane += (target.getLane() - lane) * Math.min(1.0f, dt / 300.0f);
        Track.place(model, distance, lane);
        // Reaching the target's distance is enough for a hit; the lane gap is not checked. A
        // target that stays more than 840 m ahead (140 m/s for 6 s) outlasts the flight.
        if (distance >= target.getTrackDistance()) {
            state = 1;
            target.onRocketHit();
            if (listener != null) {
                listener.collision(new CollisionEvent(model, new Object3D[] { target.getModel() }));
            }
        } else if (flight >= MAX_FLIGHT) {
            state = 2;
            target.setLockedOn(false);
        }
    }

    public void destroy(boolean removeModel) {
        // Only a rocket still flying releases the lock here.
        if (target != null && state == 0) {
            target.setLockedOn(false);
        }
        state = 2;
        // The model is only hidden; it stays in whatever world holds it.
        if (removeModel && model != null) {
            model.setVisibility(false);
        }
    }
}
