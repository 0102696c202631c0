/*
 * Holds one mission's fixed definition and a single changing flag, awardTaken. Every other field
 * is final, set once in the constructor and only read afterwards.
 */
package com.garriro.race2.model;

import com.garriro.race2.config.ItemType;

/**
 * One daily task or achievement: what it counts, its target and its reward.
 */
public class Mission {
    private final int id;
    private final int type;
    private final String icon;
    private final String title;
    private final MissionPeriod period;
    private final MissionCondition condition;
    private final int target;
    private final int rewardCount;
    private final ItemType rewardType;
    /**
     * The only mutable field; setAwardTaken is the one way to change it after construction.
     */
    private boolean awardTaken;

    /**
     * awardTaken gives the starting reward state, so a mission can be rebuilt with its reward
     * already taken.
     */
    public Mission(int id, int type, String icon, String title, MissionPeriod period, MissionCondition condition, int target,
                   int rewardCount, ItemType rewardType, boolean awardTaken) {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.period = period;
        this.condition = condition;
        this.target = target;
        this.rewardCount = rewardCount;
        this.rewardType = rewardType;
        this.awardTaken = awardTaken;
    }

    /**
     * The mission id.
     */
    public int getId() {
        // Exposes the numeric id given at construction; nothing here checks that ids are unique.
        return id;
    }

    /**
     * Sets whether the reward was taken.
     */
    public void setAwardTaken(boolean taken) {
        awardTaken = taken;
    }

    /**
     * The target count (for missionAward: the road level).
     */
    public int getTarget() {
        return target;
    }

    /**
     * The reward count.
     */
    public int getRewardCount() {
        return rewardCount;
    }

    /**
     * The reward item type.
     */
    public ItemType getRewardType() {
        return rewardType;
    }

    /**
     * Whether the reward was taken.
     */
    public boolean isAwardTaken() {
        return awardTaken;
    }

    /**
     * The type: 1 achievement, 2 daily.
     */
    public int getType() {
        return type;
    }

    /**
     * The counted condition.
     */
    public MissionCondition getCondition() {
        return condition;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public MissionPeriod getPeriod() {
        return period;
    }
}
