/*
 * Holds a single static table and has no screen or behaviour of its own.
 */
package com.garriro.race2.activity;

/**
 * The cars the next roads ask for: requiredCars[tier] is the lowest car index that races the
 * roads of that tier (roads 0-4, 5-8, 9-13, 14-18, 19 and on) without a prompt.
 */
public class NextActivity {
    public static int[] requiredCars = {0, 1, 3, 5, 7};
}
