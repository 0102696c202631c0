package com.garriro.race2.util;

/**
 * One frame of an {@link AnimatedProgressTask}: ratio runs from 0 to 1, timeLeft is the time
 * still to run in milliseconds.
 */
public interface FrameCallback {
    void onFrame(float ratio, long timeLeft);
}
