/*
 * Maps each car of GameState.getCars() by array index to carN_unlocked, carN_level and carN_wear
 * in the "cars" file. A new instance copies the saved values onto the cars once, so the cars must
 * exist before the first getInstance. Later changes reach disk only through save(), which writes
 * all cars in one apply.
 */
package com.garriro.race2.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriro.race2.config.Car;

/**
 * The cars' ownership, refit level and wear in SharedPreferences. The first getInstance puts the
 * saved state onto GameState's cars; save() writes it back.
 */
public class UpgradeStore extends PrefsStore {
    private static UpgradeStore instance;

    private UpgradeStore(Context context) {
        super(context, "cars");
    }

    public static synchronized UpgradeStore getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new UpgradeStore(context);
            // Only a freshly built store loads, so later calls keep the changes held in memory.
            instance.load();
        }
        return instance;
    }

    /**
     * Unsaved cars get the starting state: only the first car owned, no refit, no wear.
     */
    private void load() {
        Car[] cars = GameState.getCars();
        for (int i = 0; i < cars.length; i++) {
            cars[i].setUnlocked(prefs.getBoolean("car" + i + "_unlocked", i == 0));
            cars[i].setUpgradeLevel(prefs.getInt("car" + i + "_level", 0));
            cars[i].setWear(prefs.getInt("car" + i + "_wear", 0));
        }
    }

    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        Car[] cars = GameState.getCars();
        for (int i = 0; i < cars.length; i++) {
            // The level is read with getLevel but written under the key that load passes to
            // setUpgradeLevel.
            editor.putBoolean("car" + i + "_unlocked", cars[i].isUnlocked()).putInt("car" + i + "_level", cars[i].getLevel())
                    .putInt("car" + i + "_wear", cars[i].getWear());
        }
        editor.apply();
    }
}
