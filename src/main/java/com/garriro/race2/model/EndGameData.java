/*
 * Effectively a fixed snapshot: the constructor sets all seven values and there are no setters.
 * curAward holds only the coins of the rank award, goldCoin holds every coin credited, and
 * nextAwardIcon is a drawable resource id.
 */
package com.garriro.race2.model;

import com.garriro.race2.data.RaceType;

/**
 * The result of a finished race for the end dialog: the race type, rank, time in ms, the coins of
 * the rank award, all coins credited, and the next award (count and icon drawable).
 */
public class EndGameData {
    private RaceType type;
    private int rank;
    private long time;
    private int curAward;
    private int goldCoin;
    private int nextAwardCount;
    private int nextAwardIcon;

    public EndGameData(RaceType type, int rank, long time, int curAward, int goldCoin, int nextAwardCount, int nextAwardIcon) {
        this.type = type;
        this.rank = rank;
        this.time = time;
        this.curAward = curAward;
        this.goldCoin = goldCoin;
        this.nextAwardCount = nextAwardCount;
        this.nextAwardIcon = nextAwardIcon;
    }

    public RaceType getType() {
        return type;
    }

    public int getRank() {
        return rank;
    }

    public long getTime() {
        return time;
    }

    public int getCurAward() {
        return curAward;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getNextAwardCount() {
        return nextAwardCount;
    }

    public int getNextAwardIcon() {
        return nextAwardIcon;
    }
}
