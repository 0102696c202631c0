/*
 * Fixed game limits plus the player's settings in the settings preferences file. Every getter has
 * a built-in default, so a fresh install reports ads, vibration, music and sound on, speed off,
 * sensitivity and quality 1, and view mode and counts 0. Setters use apply, which updates the
 * in-memory values at once and writes to disk in the background. GOLD_ROAD_COOLDOWN works out to 2
 * x 60 x 60 x 1000 = 7,200,000 ms, two hours; the L suffixes keep the product in long.
 */
package com.garriro.race2.data;

import android.content.Context;

/**
 * Game constants, and the player's settings kept in SharedPreferences (written through at once).
 */
public class Constants extends PrefsStore {
    /**
     * Lowest target score a driver can set.
     */
    public static final int MIN_TARGET_SCORE = 1000;
    /**
     * Number of roads.
     */
    public static final int ROAD_COUNT = 25;
    /**
     * The gold road is free once this long has passed since its last free entry.
     */
    public static final long GOLD_ROAD_COOLDOWN = 2L * 60L * 60L * 1000L;
    public static final int QUEUE_SIZE = 8;
    /**
     * Gold road power-up durations in ms.
     */
    public static int doubleCoinDuration = 30000;
    /**
     * Like doubleCoinDuration, these are plain mutable statics, not stored in preferences, so a
     * change lasts only until the process ends.
     */
    public static int magnetDuration = 30000;
    public static int moreTimeDuration = 15000;

    private static Constants instance;

    private Constants(Context context) {
        super(context, "settings");
    }

    /**
     * Returns the held instance unless isStale reports it unfit for this context, in which case a
     * new one is built on that context. The method is synchronized so two threads cannot both
     * build one.
     */
    public static synchronized Constants getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new Constants(context);
        }
        return instance;
    }

    public boolean isAdEnabled() {
        return prefs.getBoolean("adEnabled", true);
    }

    public void setAdEnabled(boolean value) {
        prefs.edit().putBoolean("adEnabled", value).apply();
    }

    public boolean isSpeedEnabled() {
        return prefs.getBoolean("speedEnabled", false);
    }

    public void setSpeedEnabled(boolean value) {
        prefs.edit().putBoolean("speedEnabled", value).apply();
    }

    public boolean isVibrationOn() {
        return prefs.getBoolean("vibrationOn", true);
    }

    public void setVibrationOn(boolean value) {
        prefs.edit().putBoolean("vibrationOn", value).apply();
    }

    /**
     * GameState saves its vibration flag here: the same setting as the settings screen's.
     */
    public void setVibrateEnabled(boolean value) {
        setVibrationOn(value);
    }

    public boolean isMusicOn() {
        return prefs.getBoolean("musicOn", true);
    }

    public void setMusicOn(boolean value) {
        prefs.edit().putBoolean("musicOn", value).apply();
    }

    public boolean isSoundOn() {
        return prefs.getBoolean("soundOn", true);
    }

    public void setSoundOn(boolean value) {
        prefs.edit().putBoolean("soundOn", value).apply();
    }

    public int getSpeedBoost() {
        return prefs.getInt("speedBoost", 0);
    }

    public void setSpeedBoost(int value) {
        prefs.edit().putInt("speedBoost", value).apply();
    }

    /**
     * rocketCount and safeCount here live in the settings file. They are separate from
     * MissionStore's keys of the same names, which live in missions.
     */
    public int getRocketCount() {
        return prefs.getInt("rocketCount", 0);
    }

    public void setRocketCount(int value) {
        prefs.edit().putInt("rocketCount", value).apply();
    }

    public int getSafeCount() {
        return prefs.getInt("safeCount", 0);
    }

    public void setSafeCount(int value) {
        prefs.edit().putInt("safeCount", value).apply();
    }

    public int getKeyCount() {
        return prefs.getInt("keyCount", 0);
    }

    public void setKeyCount(int value) {
        prefs.edit().putInt("keyCount", value).apply();
    }

    public int getSignInDays() {
        return prefs.getInt("signInDays", 0);
    }

    public void setSignInDays(int value) {
        prefs.edit().putInt("signInDays", value).apply();
    }

    public int getSensitivity() {
        return prefs.getInt("sensitivity", 1);
    }

    public void setSensitivity(int value) {
        prefs.edit().putInt("sensitivity", value).apply();
    }

    public int getQuality() {
        return prefs.getInt("quality", 1);
    }

    public void setQuality(int value) {
        prefs.edit().putInt("quality", value).apply();
    }

    public int getViewMode() {
        return prefs.getInt("viewMode", 0);
    }

    public void setViewMode(int value) {
        prefs.edit().putInt("viewMode", value).apply();
    }

    public void setAppState(int state) {
        prefs.edit().putInt("appState", state).apply();
    }
}
