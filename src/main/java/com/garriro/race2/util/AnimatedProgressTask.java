/*
 * Posts itself to a main-looper Handler every 30 ms after start; each run measures the uptime
 * elapsed since start, hands the interpolated ratio and the time left to the callback, and posts
 * again until the duration has passed. The final call passes time left 0 and posts nothing more.
 */
package com.garriro.race2.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Drives a {@link FrameCallback} on the main thread for a given duration, with the ratio passed
 * through an interpolator (linear unless set). The last frame always has ratio 1.
 */
public class AnimatedProgressTask implements Runnable {
    private static final long FRAME_MS = 30L;

    private final FrameCallback callback;
    private final long duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Interpolator interpolator = new LinearInterpolator();
    private long startTime;

    public AnimatedProgressTask(FrameCallback callback, int durationMillis) {
        this.callback = callback;
        this.duration = durationMillis;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Starts the animation; with immediate set, only the final frame is shown, at once.
     */
    public void start(boolean immediate) {
        // A duration of 0 or less takes this path too, which also keeps run from dividing by zero.
        if (immediate || duration <= 0) {
            callback.onFrame(1.0F, 0L);
            return;
        }
        startTime = SystemClock.uptimeMillis();
        callback.onFrame(interpolator.getInterpolation(0.0F), duration);
        handler.postDelayed(this, FRAME_MS);
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (elapsed >= duration) {
            callback.onFrame(1.0F, 0L);
            return;
        }
        // Example: duration 600 and elapsed 150 give ratio 0.25 before interpolation and 450 ms
        // left.
        callback.onFrame(interpolator.getInterpolation(elapsed / (float) duration), duration - elapsed);
        handler.postDelayed(this, FRAME_MS);
    }
}
