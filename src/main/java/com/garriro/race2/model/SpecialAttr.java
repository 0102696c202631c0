/*
 * Lists driver special attributes; their declaration order fixes the ordinals, so noSpecialAttr is
 * 0 and addGoldSpecialAttr is 2.
 */
package com.garriro.race2.model;

/**
 * A driver's special attribute; Driver.getSpecialAttr gives its ordinal.
 */
public enum SpecialAttr {
    noSpecialAttr, goldMagnetSpecialAttr, addGoldSpecialAttr
}
