package com.garriro.race2.config;

/**
 * The hub's tabs, in the order they are added to the TabHost (the first one, SELECT_CAR, is
 * shown at start). The id is that position; it also decides the slide direction of a tab
 * switch. The tag names the tab and its fragment.
 */
public enum EventType {
    SELECT_CAR("select_car"),
    SPEED_RACER("speed_racer"),
    TASK1("task1"),
    STAGE_MAGIC("stage_magic"),
    RACE_MODEL("race_model"),
    STANDARD_MODE("standard_mode"),
    CHAMPION_SHIP("champion_ship");

    private final String tag;

    EventType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getId() {
        return ordinal();
    }

    public static int count() {
        return values().length;
    }

    /** The tag of the tab with that id. */
    public static String tagOf(int id) {
        return values()[id].tag;
    }

    /** The tab with that tag, or null for an unknown tag. */
    public static EventType fromTag(String tag) {
        for (EventType type : values()) {
            if (type.tag.equals(tag)) {
                return type;
            }
        }
        return null;
    }
}
