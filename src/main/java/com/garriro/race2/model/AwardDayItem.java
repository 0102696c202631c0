/*
 * The day is fixed at construction. The prop list starts empty and is filled through the live list
 * that getPropItems returns, not a copy.
 */
package com.garriro.race2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day's card of the daily login award: its day (the card's place in the award's list, as the
 * award's current day counts) and the props it gives.
 */
public class AwardDayItem implements Serializable {
    private final int day;
    /**
     * Serializing a day also serializes its props, so PropItem must be serializable too.
     */
    private final List<PropItem> propItems = new ArrayList<>();

    public AwardDayItem(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public List<PropItem> getPropItems() {
        return propItems;
    }
}
