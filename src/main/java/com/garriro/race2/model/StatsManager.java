/*
 * Keeps spend totals per CostType and seven named event counters in memory, loaded from the stats
 * preferences when init builds the single instance. recordCost and the track methods only change
 * the in-memory maps. Nothing reaches the preferences until save copies both maps into one editor
 * and applies it. getInstance returns null until init has run.
 */
package com.garriro.race2.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Local usage statistics: what was spent on what, and how often some screens were opened. Kept in
 * SharedPreferences; save() writes the counters and flush() forces them to disk.
 */
public class StatsManager {
    private static StatsManager instance;
    private final SharedPreferences prefs;
    /**
     * Holds an entry for every CostType from construction on, so recordCost can add to costs.get
     * without a null check.
     */
    private final Map<CostType, Long> costs = new EnumMap<>(CostType.class);
    /**
     * Only the seven keys read in the constructor exist; count works only for those keys, since
     * any other would unbox null.
     */
    private final Map<String, Integer> events = new HashMap<>();

    private StatsManager(Context context) {
        // Uses the application context, so the instance does not keep the caller's context alive.
        prefs = context.getApplicationContext().getSharedPreferences("stats", Context.MODE_PRIVATE);
        for (CostType type : CostType.values()) {
            // Keys are cost_ followed by the enum constant's name, so renaming a constant leaves
            // its saved total behind.
            costs.put(type, prefs.getLong("cost_" + type.name(), 0L));
        }
        for (String key : new String[]{"goldRoad", "stageMagic", "webOpen", "settingsOpened", "helpClick", "webLink", "endGameShown"}) {
            events.put(key, prefs.getInt("event_" + key, 0));
        }
    }

    public static synchronized void init(Context context) {
        // Each call replaces the instance and reloads from preferences, dropping counts not yet
        // saved.
        instance = new StatsManager(context);
    }

    public static StatsManager getInstance() {
        return instance;
    }

    /**
     * Synchronized with count and save, so a save never sees a half-made update.
     */
    public synchronized void recordCost(CostType type, long amount) {
        costs.put(type, costs.get(type) + amount);
    }

    private synchronized void count(String key) {
        events.put(key, events.get(key) + 1);
    }

    public void trackGoldRoad() {
        count("goldRoad");
    }

    public void trackStageMagic() {
        count("stageMagic");
    }

    public void trackWebOpen() {
        count("webOpen");
    }

    public void logSettingsOpened() {
        count("settingsOpened");
    }

    public void recordHelpClick() {
        count("helpClick");
    }

    public void recordWebLink() {
        count("webLink");
    }

    public void onEndGameShown() {
        count("endGameShown");
    }

    public synchronized void save() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<CostType, Long> entry : costs.entrySet()) {
            editor.putLong("cost_" + entry.getKey().name(), entry.getValue());
        }
        for (Map.Entry<String, Integer> entry : events.entrySet()) {
            editor.putInt("event_" + entry.getKey(), entry.getValue());
        }
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        editor.apply();
    }

    /**
     * Writes the saved counters to disk at once.
     */
    public static void flush() {
        if (instance != null) {
            instance.prefs.edit().commit();
        }
    }
}
