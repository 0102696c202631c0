/*
 * Keeps one global last-accepted tap time, shared by all callers and guarded by the class lock.
 */
package com.garriro.race2.util;

import android.os.SystemClock;

/**
 * Swallows repeated taps: a tap less than MIN_INTERVAL ms after the last accepted one counts as a
 * fast click. The time is SystemClock's; a tap at the very same instant (the clock has not moved,
 * as under a test's paused clock) is not a repeat.
 */
public class ClickGuard {
    private static final long MIN_INTERVAL = 500L;
    /**
     * Starting at -MIN_INTERVAL makes the first tap accepted even when the clock reads 0.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: taps at 1000 and 1300 ms: the second is fast and leaves the stored time at
        // 1000, and a tap at 1600 is accepted.
        if (now - lastClickTime > 0L && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
