/*
 * Static race helpers: an id for each track spec, the player's rank against the other cars, and
 * the lap number for a driven distance.
 */
package com.garriro.race2.model;

import com.garriro.race2.scene.Track;
import com.garriro.race2.scene.TrackSpec;

/**
 * Helpers for the race cars: track ids and the race order.
 */
public class CarUtils {

    /** The id of each track spec is its place in the array. */
    public static int[] getIds(TrackSpec[] tracks) {
        int[] ids = new int[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            ids[i] = i;
        }
        return ids;
    }

    /**
     * The rank (1 = first) of player among all cars: cars that finished before it come first in
     * finish order; the others by the distance they have driven.
     */
    public static int getRank(Car player, Car[] others) {
        int rank = 1;
        for (Car other : others) {
            if (other == null || other == player) {
                continue;
            }
            if (other.isFinished()) {
                // A finished car ranks ahead of an unfinished player, and ahead of a finished
                // player with a later time. Equal finish times leave the player's rank unchanged.
                if (!player.isFinished() || other.getFinishTime() < player.getFinishTime()) {
                    rank++;
                }
            } else if (!player.isFinished() && other.getTrackDistance() > player.getTrackDistance()) {
                rank++;
            }
        }
        return rank;
    }

    /** The lap (1-based) a car is on after driving distance metres. */
    public static int getLap(float distance) {
        // A negative distance counts as lap 1, and exactly one LAP_LENGTH gives lap 2.
        return distance < 0 ? 1 : (int) (distance / Track.LAP_LENGTH) + 1;
    }
}
