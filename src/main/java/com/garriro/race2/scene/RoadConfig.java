/*
 * Pairs a road id with its lap count in two final public fields, fixed at construction.
 */
package com.garriro.race2.scene;

/**
 * The race configuration of one road (CarRecord.getRoadConfig).
 */
public class RoadConfig {
    public final int roadId;
    public final int lapCount;

    public RoadConfig(int roadId, int lapCount) {
        this.roadId = roadId;
        this.lapCount = lapCount;
    }
}
