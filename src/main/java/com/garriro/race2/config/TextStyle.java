/*
 * Plain enum with no fields; each constant only names a label font.
 */
package com.garriro.race2.config;

/**
 * The bitmap fonts of the race HUD's labels: plain numbers, the gold counter and the big gold
 * score.
 */
public enum TextStyle {
    NUMBER,
    GOLD,
    GOLD_BIG
}
