/*
 * Mission reward kinds, saved by name, so renaming a constant breaks loading saved missions.
 */
package com.garriro.race2.config;

/**
 * What a mission pays out.
 */
public enum ItemType {
    KEY_COIN,
    KEY_SPEED,
    KEY_ROCKET,
    KEY_GOLDRACE_TICKET,
    KEY_DRIVER,
    KEY_CAR,
    KEY_CHEST
}
