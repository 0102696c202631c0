package com.garriro.race2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day's card of the daily login award: the props it gives.
 */
public class AwardDayItem implements Serializable {
    private final List<PropItem> propItems = new ArrayList<>();

    public List<PropItem> getPropItems() {
        return propItems;
    }
}
