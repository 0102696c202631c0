/*
 * Names the two periods a Mission can have, read through Mission.getPeriod.
 */
package com.garriro.race2.model;

/**
 * Challenge missions (achievements) last for ever; Day missions reopen every day.
 */
public enum MissionPeriod {
    Challenge, Day
}
