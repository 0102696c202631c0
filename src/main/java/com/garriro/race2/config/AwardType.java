package com.garriro.race2.config;

/**
 * Kinds of award (chests, redeem codes, daily awards). The server names a kind by its 1-based
 * key in this order (propsKey 1 = KEY_COIN), read through fromIndex(key - 1).
 */
public enum AwardType {
    KEY_COIN,
    KEY_GIFT,
    KEY_RANDOM,
    KEY_SPEED,
    KEY_ROCKET,
    KEY_SAFE,
    KEY_DIAMOND,
    KEY_UNLOCK_CAR,
    KEY_UNLOCK_ROAD,
    KEY_WEAR,
    KEY_UPGRADE_CAR,
    KEY_UNLOCK_GOLD_ROAD,
    KEY_GOLD_ROAD_DOUBLE_COIN,
    KEY_GOLD_ROAD_TIME,
    KEY_GOLD_ROAD_MAGENT;

    /** The kind at that 0-based index, or null when there is none. */
    public static AwardType fromIndex(int index) {
        AwardType[] types = values();
        return index >= 0 && index < types.length ? types[index] : null;
    }
}
