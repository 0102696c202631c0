/*
 * Describes each road of the map together with the player's progress on it. createAll builds the
 * full set, with position i holding road i. The constructor derives everything fixed from the id:
 * kind, laps, unlock cost, RoadConfig and art. unlocked and cupCount are the only mutable state
 * and change through their setters. All art getters go through theme(), which cycles the id over
 * the five parallel resource arrays.
 */
package com.garriro.race2.model;

import android.content.Context;

import com.garriro.race2.data.Constants;
import com.garriro.race2.scene.RoadConfig;
import com.xdsw.threeDs7sc.R;

/**
 * One road: its place on the map, kind (0 the first road, 1 the gold road, 2 the others), laps,
 * unlock cost, art (five themes in turn) and the player's progress on it (unlocked, cups 0-3).
 */
public class CarRecord {
    /**
     * THEMES and the four drawable arrays below are parallel: index t in each belongs to the same
     * theme, so all five must keep the same length and order.
     */
    private static final String[] THEMES = {"city", "desert", "snow", "forest", "coast"};
    private static final int[] PREVIEWS = {R.drawable.map_preview_0, R.drawable.map_preview_1, R.drawable.map_preview_2,
            R.drawable.map_preview_3, R.drawable.map_preview_4};
    private static final int[] ROAD_IMAGES = {R.drawable.map_road_0, R.drawable.map_road_1, R.drawable.map_road_2,
            R.drawable.map_road_3, R.drawable.map_road_4};
    private static final int[] MAP_BGS = {R.drawable.map_bg_0, R.drawable.map_bg_1, R.drawable.map_bg_2, R.drawable.map_bg_3,
            R.drawable.map_bg_4};
    private static final int[] SKIES = {R.drawable.map_sky_0, R.drawable.map_sky_1, R.drawable.map_sky_2, R.drawable.map_sky_3,
            R.drawable.map_sky_4};

    private final int id;
    private final int type;
    private final int lapCount;
    private final long cost;
    private final RoadConfig roadConfig;
    private boolean unlocked;
    private int cupCount;

    private CarRecord(int id) {
        this.id = id;
        this.type = id == 0 ? 0 : id == 1 ? 1 : 2;
        // Even ids get 2 laps and odd ids get 3, and the same count goes into the RoadConfig.
        this.lapCount = 2 + id % 2;
        // The first two roads are free; later ones cost 20000 per id, so road 5 costs 100000
        // coins.
        this.cost = id < 2 ? 0L : 20000L * id;
        this.roadConfig = new RoadConfig(id, lapCount);
        this.unlocked = id < 2;
    }

    /**
     * All roads in map order, the first two unlocked.
     */
    public static CarRecord[] createAll() {
        CarRecord[] roads = new CarRecord[Constants.ROAD_COUNT];
        for (int i = 0; i < roads.length; i++) {
            roads[i] = new CarRecord(i);
        }
        return roads;
    }

    private int theme() {
        // Wraps the id into 0..4, so road 7 uses theme 2 and road 10 starts over at theme 0.
        return id % THEMES.length;
    }

    public int getMapPos() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName(Context context) {
        // Indexes the road_names string array by id, so that array needs at least
        // Constants.ROAD_COUNT entries.
        return context.getResources().getStringArray(R.array.road_names)[id];
    }

    /**
     * The map texture theme.
     */
    public String getMapName(Context context) {
        return THEMES[theme()];
    }

    /**
     * Coins to unlock the road.
     */
    public long getCost() {
        return cost;
    }

    public RoadConfig getRoadConfig() {
        return roadConfig;
    }

    public int getMapCircle() {
        return lapCount;
    }

    public int getPreviewRes() {
        return PREVIEWS[theme()];
    }

    public int getRoadRes() {
        return ROAD_IMAGES[theme()];
    }

    public int getMapBgId() {
        return MAP_BGS[theme()];
    }

    public int getSkyId() {
        return SKIES[theme()];
    }

    public int getSecondSkyId() {
        // Uses the sky of the next theme and wraps around, so theme 4 gets the sky of theme 0.
        return SKIES[(theme() + 1) % SKIES.length];
    }

    public int getTunnelTextureId() {
        return R.drawable.map_tunnel;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    /**
     * Cups won: 3 for a first place, 2 for a second, 1 for a third.
     */
    public int getCupCount() {
        return cupCount;
    }

    public void setCupCount(int cups) {
        // Takes any value with no range check; isCompleted only tests whether it is above 0.
        cupCount = cups;
    }

    /**
     * Finished with a cup.
     */
    public boolean isCompleted() {
        return cupCount > 0;
    }
}
