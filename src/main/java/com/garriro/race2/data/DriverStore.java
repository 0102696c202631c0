/*
 * Persists each driver's fields under keys prefixed driver<id>_ in the drivers preferences file,
 * plus the selected index under selected. loadDrivers starts from Driver.createAll and overlays
 * the saved values. save and upgradeDriver write back from the live drivers held by GameState.
 * Adding a stat means adding its key to both loadDrivers and saveDriver.
 */
package com.garriro.race2.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriro.race2.model.Driver;

/**
 * The drivers' ownership, levels and stats, and the selected driver, in SharedPreferences
 * (written through at once).
 */
public class DriverStore extends PrefsStore {
    private static DriverStore instance;

    private DriverStore(Context context) {
        super(context, "drivers");
    }

    public static synchronized DriverStore getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new DriverStore(context);
        }
        return instance;
    }

    /**
     * The drivers as saved; unsaved drivers keep their starting state. getInstance must have run.
     */
    public static Driver[] loadDrivers() {
        Driver[] drivers = Driver.createAll();
        SharedPreferences prefs = instance.prefs;
        for (Driver driver : drivers) {
            // For a driver with id 3, the keys become driver3_level, driver3_unlocked and so on.
            String k = "driver" + driver.getId() + "_";
            // saveDriver always writes level, so its absence means the driver was never saved and
            // keeps createAll's state.
            if (!prefs.contains(k + "level")) {
                continue;
            }
            // Each field falls back to the fresh driver's own value, except level, which falls
            // back to 1.
            driver.setUnlocked(prefs.getBoolean(k + "unlocked", driver.isUnlocked()));
            driver.setLevel(prefs.getInt(k + "level", 1));
            driver.setRoadBonus(prefs.getInt(k + "roadBonus", driver.getRoadBonus()));
            driver.setRepairCost(prefs.getInt(k + "repairCost", driver.getRepairCost()));
            driver.setIntegral(prefs.getInt(k + "integral", driver.getIntegral()));
            driver.setAccelerateTime(prefs.getInt(k + "accelerateTime", driver.getAccelerateTime()));
            driver.setMissileEfficiency(prefs.getInt(k + "missileEfficiency", driver.getMissileEfficiency()));
        }
        return drivers;
    }

    /**
     * The saved selected driver index, 0 when none was saved.
     */
    public int getSelectedIndex() {
        return prefs.getInt("selected", 0);
    }

    public void saveDriver(Driver driver) {
        String k = "driver" + driver.getId() + "_";
        prefs.edit().putBoolean(k + "unlocked", driver.isUnlocked()).putInt(k + "level", driver.getLevel())
                .putInt(k + "roadBonus", driver.getRoadBonus()).putInt(k + "repairCost", driver.getRepairCost())
                .putInt(k + "integral", driver.getIntegral()).putInt(k + "accelerateTime", driver.getAccelerateTime())
                .putInt(k + "missileEfficiency", driver.getMissileEfficiency()).apply();
    }

    /**
     * Raises the driver at this index to the last level and saves it.
     */
    public void upgradeDriver(int driverIndex) {
        Driver driver = GameState.getDriverByIndex(driverIndex);
        // Only the level changes; the other stats keep their current values.
        driver.setLevel(Driver.MAX_LEVEL);
        saveDriver(driver);
    }

    /**
     * Saves every driver and the selected index.
     */
    public void save() {
        for (Driver driver : GameState.getDrivers()) {
            saveDriver(driver);
        }
        // Written after all drivers, in a separate apply.
        prefs.edit().putInt("selected", GameState.getSelectedDriverIndex()).apply();
    }
}
