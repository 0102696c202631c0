/*
 * Pairs an AwardType with a long amount; both are set once in the constructor and never change.
 */
package com.garriro.race2.model;

import com.garriro.race2.config.AwardType;

import java.io.Serializable;

/**
 * One prop on a daily award card: its kind and amount.
 */
public class PropItem implements Serializable {
    private final AwardType type;
    private final long value;

    public PropItem(AwardType type, long value) {
        this.type = type;
        this.value = value;
    }

    public AwardType getType() {
        return type;
    }

    public long getValue() {
        return value;
    }
}
