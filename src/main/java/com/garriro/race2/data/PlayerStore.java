/*
 * Maps each road of GameState.getRoads() by array index to two keys, roadN_unlocked and
 * roadN_cups, in the "player" file. Loading happens once for each new instance, so GameState's
 * roads must exist before the first getInstance. Changes reach disk only through save().
 */
package com.garriro.race2.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriro.race2.model.CarRecord;

/**
 * The player's progress on the roads (unlocked, cups) in SharedPreferences. The first getInstance
 * puts the saved progress onto GameState's roads (unsaved roads: the first two unlocked, no cups);
 * save() writes it back.
 */
public class PlayerStore extends PrefsStore {
    private static PlayerStore instance;

    private PlayerStore(Context context) {
        super(context, "player");
    }

    public static synchronized PlayerStore getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new PlayerStore(context);
            instance.load();
        }
        return instance;
    }

    private void load() {
        CarRecord[] roads = GameState.getRoads();
        for (int i = 0; i < roads.length; i++) {
            // Keys go by index, so if the roads were reordered, saved progress would land on other
            // roads.
            roads[i].setUnlocked(prefs.getBoolean("road" + i + "_unlocked", i < 2));
            roads[i].setCupCount(prefs.getInt("road" + i + "_cups", 0));
        }
    }

    /**
     * The player's level: 1 plus the roads finished with a cup.
     */
    public int getLevel() {
        // Example: two completed roads give level 3.
        return GameState.countCompletedRoads() + 1;
    }

    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        CarRecord[] roads = GameState.getRoads();
        for (int i = 0; i < roads.length; i++) {
            editor.putBoolean("road" + i + "_unlocked", roads[i].isUnlocked()).putInt("road" + i + "_cups", roads[i].getCupCount());
        }
        // One editor carries every road, so all roads are applied together in a background write.
        editor.apply();
    }
}
