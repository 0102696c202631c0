package com.garriro.race2.config;

/**
 * Build settings of the game.
 */
public class AppConfig {
    /** Debug build: the starter pack adds diamonds too. */
    public static boolean debug = false;
    /** Bought diamonds are credited as diamonds (otherwise as coins, 10 000 a diamond). */
    public static boolean simpleMode = true;
    /** Awarded diamonds are credited as diamonds (otherwise as coins). */
    public static boolean goldAmountEnabled = true;
    /** The car offer shows its price in the buy dialog. */
    public static boolean diamondMode = true;
    /** The upgrade button opens the full refit screen. */
    public static boolean fullRefitEnabled = true;
    /** The starter pack is coins and props only (no car). */
    public static boolean goldOnlyGift = true;
    /** The race runs without its HUD. */
    public static boolean hudDisabled = false;
    /** The road of the race being run (set by the race when it starts). */
    public static com.garriro.race2.scene.RoadConfig mapConfig;
    /** X rotation (radians) that stands the car models upright in the garage view. */
    public static float modelRotationX = (float) Math.PI;
}
