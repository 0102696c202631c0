/*
 * Moves a car along a looped track one tick at a time: update turns elapsed ms into speed, then
 * lane, then distance, and Track.place moves the 3D model to match. Callers configure a car with
 * setMap, setPhysics and setTuning, then call reset to put it on the start grid before the first
 * update. Rocket hits, bumps and the barrier lower speed and set crashed, which only reset clears.
 */
package com.garriro.race2.model;

import android.content.Context;
import android.os.Vibrator;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.MainActivity;
import com.garriro.race2.scene.Obstacle;
import com.garriro.race2.scene.ObstacleType;
import com.garriro.race2.scene.RoadConfig;
import com.garriro.race2.scene.Track;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import java.util.Random;

/**
 * A car in a race (the AI cars and the player's): its place on the track (distance and lane), its
 * physics (top speed in m/s, seconds to reach it, steering force in m/s sideways), boost, rocket
 * hits, laps and finish time.
 */
public class Car extends Obstacle {
    /** A boost raises the top speed by this factor. */
    public static final float BOOST_FACTOR = 1.4f;
    /** After a rocket hit the car crawls for this long, in ms. */
    public static final int SPIN_TIME = 1500;

    private final CarSpec spec;
    private final int trackId;
    /**
     * The start-grid gap behind the line: reset sets distance to -offset, so a car with offset 10
     * must cover 10 more units before its laps count. Together with the spec's carId it also seeds
     * the lane chooser, so two cars with the same offset and car id pick identical lane sequences.
     */
    private final int offset;
    private final float startLane;
    private RoadConfig map;
    private int laps = 1;
    private float maxSpeed = 50.0f;
    private float accelTime = 6.0f;
    private float force = 12.0f;
    /**
     * A multiplier on the top speed only. Acceleration is still derived from the untuned maxSpeed.
     */
    private float tuning = 1.0f;
    private MainActivity activity;
    private int modelId;
    private boolean player;

    private float distance;
    private float lane;
    private float speed;
    private float steer;
    private float targetLane;
    /**
     * Ms left before an AI car picks a new target lane. It starts at 0, so the first update picks
     * one, and reset does not clear it.
     */
    private int laneTimer;
    private boolean boosting;
    private boolean shielded;
    /**
     * Ms left of the slowdown after a rocket hit. It can end below zero, which update treats the
     * same as zero.
     */
    private int spinTimer;
    private boolean crashed;
    private boolean finished;
    private long finishTime;
    private long raceTime;
    private final Random random;

    public Car(Object3D model, CarSpec spec, int trackId, int offset, float lane) {
        this.model = model;
        this.spec = spec;
        this.trackId = trackId;
        this.offset = offset;
        this.startLane = lane;
        // Example: offset 2 and carId 5 give seed 67. With no spec the carId part is 0.
        this.random = new Random(offset * 31L + (spec != null ? spec.carId : 0));
    }

    public void setMap(RoadConfig map, int laps) {
        this.map = map;
        this.laps = laps > 0 ? laps : 1;
    }

    public void setPhysics(float maxSpeed, float accelTime, float force) {
        this.maxSpeed = maxSpeed;
        this.accelTime = accelTime;
        this.force = force;
    }

    public void setTuning(float tuning) {
        this.tuning = tuning;
    }

    public void setup() {
        if (model != null) {
            model.setVisibility(true);
        }
    }

    public void reset() {
        distance = -offset;
        lane = startLane;
        targetLane = startLane;
        speed = 0.0f;
        steer = 0.0f;
        boosting = false;
        shielded = false;
        spinTimer = 0;
        crashed = false;
        finished = false;
        finishTime = 0;
        raceTime = 0;
        // lockedOn belongs to Obstacle; clearing it here drops any lock left from the previous
        // race.
        lockedOn = false;
        Track.place(model, distance, lane);
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    public CarSpec getSpec() {
        return spec;
    }

    /** Marks the player's car: it steers by input instead of choosing its own lane. */
    public void setPlayer(boolean player) {
        this.player = player;
    }

    /** -1 (full left) .. 1 (full right); only the player's car uses it. */
    public void setSteer(float steer) {
        this.steer = Math.max(-1.0f, Math.min(1.0f, steer));
    }

    public void setShielded(boolean shielded) {
        this.shielded = shielded;
    }

    public boolean isShielded() {
        return shielded;
    }

    public void startBoost() {
        boosting = true;
    }

    public boolean isBoosting() {
        return boosting;
    }

    @Override
    public void endBoost(boolean expired) {
        boosting = false;
    }

    @Override
    public boolean onRocketHit() {
        lockedOn = false;
        if (shielded) {
            // The lock is released either way, but a shielded car keeps its speed and its shield,
            // and false tells the caller the hit did nothing.
            return false;
        }
        spinTimer = SPIN_TIME;
        // Example: at 40 m/s the car drops to 12 m/s, and for the next 1500 ms its top speed is
        // also cut to 30%.
        speed *= 0.3f;
        crashed = true;
        // The settings screen's vibration: the player feels the hit.
        if (player && activity != null && GameState.isVibrateEnabled()) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        }
        return true;
    }

    /** A knock by another car: the car loses speed and counts as crashed. */
    public void bump() {
        speed *= 0.8f;
        crashed = true;
    }

    /**
     * Advances the car by dt ms: speed towards the top speed (boosted or slowed after a hit), the
     * lane by steering (player) or towards its chosen lane (AI), the distance, laps and finish.
     */
    public void update(int dt) {
        // A zero or negative step changes nothing, not even raceTime.
        if (dt <= 0) {
            return;
        }
        float seconds = dt / 1000.0f;
        raceTime += dt;
        // Example: maxSpeed 50, tuning 1.2 and a boost give a top speed of 50 × 1.2 × 1.4 = 84
        // m/s.
        float top = maxSpeed * tuning * (boosting ? BOOST_FACTOR : 1.0f);
        if (spinTimer > 0) {
            spinTimer -= dt;
            top *= 0.3f;
        }
        // Acceleration is maxSpeed divided by accelTime, with accelTime floored at 0.1 s so it
        // never divides by zero; 50 m/s over 6 s gives about 8.33 m/s per second.
        float accel = maxSpeed / (accelTime > 0.1f ? accelTime : 0.1f);
        if (speed < top) {
            speed = Math.min(top, speed + accel * seconds);
        } else {
            // Above the top speed, as when a boost ends, the car slows at twice that rate but
            // never drops below the top.
            speed = Math.max(top, speed - accel * 2.0f * seconds);
        }

        if (player) {
            // The player's lane moves up to force m/s sideways at full steer: steer 0.5 with force
            // 12 over 100 ms shifts the lane by 0.6.
            lane += steer * force * seconds;
        } else {
            laneTimer -= dt;
            if (laneTimer <= 0) {
                // A new target comes every 2000 to 4999 ms and lies anywhere within HALF_WIDTH −
                // 1.5 of the centre, so AI cars aim to stay clear of the barrier.
                laneTimer = 2000 + random.nextInt(3000);
                targetLane = (random.nextFloat() * 2.0f - 1.0f) * (Track.HALF_WIDTH - 1.5f);
            }
            float step = force * 0.3f * seconds;
            // AI cars move towards the target at 30% of force, clamped so they stop exactly on it
            // instead of overshooting.
            lane += Math.max(-step, Math.min(step, targetLane - lane));
        }
        if (lane > Track.HALF_WIDTH || lane < -Track.HALF_WIDTH) {
            // Scraping the barrier slows the car down.
            lane = Math.max(-Track.HALF_WIDTH, Math.min(Track.HALF_WIDTH, lane));
            speed *= 0.9f;
            crashed = true;
        }

        if (!finished) {
            distance += speed * seconds;
            // The finish is recorded once, on the tick that reaches laps × LAP_LENGTH. Because the
            // car starts at -offset, it covers offset extra before that tick.
            if (distance >= laps * Track.LAP_LENGTH) {
                finished = true;
                finishTime = raceTime;
            }
        } else {
            distance += speed * seconds;
        }
        Track.place(model, distance, lane);
    }

    @Override
    public ObstacleType getObstacleType() {
        return player ? ObstacleType.OBS_TYPE_USERCAR : ObstacleType.OBS_TYPE_AICAR;
    }

    @Override
    public float getTrackDistance() {
        return distance;
    }

    @Override
    public float getLane() {
        return lane;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSpeedKmh() {
        return (int) (speed * 3.6f);
    }

    public int getLap() {
        // Capped at laps, so a finished car that keeps rolling does not show an extra lap.
        return Math.min(laps, CarUtils.getLap(distance));
    }

    public int getLaps() {
        return laps;
    }

    public boolean isFinished() {
        return finished;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public boolean hasCrashed() {
        return crashed;
    }

    @Override
    public SimpleVector getForwardVector() {
        return Track.forward(distance);
    }

    @Override
    public SimpleVector getSideVector() {
        return Track.side(distance);
    }

    @Override
    public float getForwardOffset() {
        return 0.2f;
    }

    @Override
    public float getSideOffset() {
        return 0.0f;
    }
}
