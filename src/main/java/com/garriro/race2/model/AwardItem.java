/*
 * A plain holder whose value is set from text: setValue parses a trimmed decimal string into a
 * long.
 */
package com.garriro.race2.model;

import com.garriro.race2.config.AwardType;

/**
 * One award: its kind, its amount (or, for unlocks and upgrades, the index it applies to) and a
 * tip text.
 */
public class AwardItem implements java.io.Serializable {
    private AwardType type;
    private long value;
    private String description = "";

    public AwardType getType() {
        return type;
    }

    public void setType(AwardType type) {
        this.type = type;
    }

    public long getValue() {
        return value;
    }

    /**
     * A number as text; anything else counts as 0.
     */
    public void setValue(String value) {
        // Example: " 250 " stores 250, while "abc", "2.5" or null all store 0, since parseLong
        // rejects a decimal point and trim on null throws NullPointerException.
        try {
            this.value = Long.parseLong(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            this.value = 0L;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
