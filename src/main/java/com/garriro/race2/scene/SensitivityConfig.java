/*
 * Holds the steering level as one shared static value, starting at the middle level 32.
 */
package com.garriro.race2.scene;

/**
 * Steering sensitivity level used by the race: 31 low, 32 middle, 33 high (settings 0, 1, 2).
 */
public class SensitivityConfig {
    public static int level = 32;
}
