/*
 * Gives race code the lap count of the current road, read fresh from GameState on each call.
 */
package com.garriro.race2.model;

import com.garriro.race2.data.GameState;

/**
 * Race limits.
 */
public class Limits {
    /**
     * The number of laps of the current road.
     */
    public static int getMaxLap() {
        return GameState.getMapCircle();
    }
}
