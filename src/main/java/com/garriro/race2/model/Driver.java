/*
 * Models the four purchasable drivers. createAll builds them from static tables indexed by id, and
 * each instance then keeps its own unlock flag, level and five stats. Stats start from the id and
 * grow one step per level through the getNextX methods, which setLevel applies. levelUpFrom moves
 * only the level, so a caller that uses it must write the stats itself through the setters.
 */
package com.garriro.race2.model;

import com.xdsw.threeDs7sc.R;

/**
 * A driver the player can buy, select and upgrade (levels 1 to 10). Driver 0 is owned from the
 * start. Its stats: roadBonus (% more coins on the road), repairCost (car bonus), integral (% more
 * points), accelerateTime (ms; raises the target score) and missileEfficiency (ms).
 */
public class Driver {
    public static final int MAX_LEVEL = 10;
    // Four drivers: the garage shows four rows and mission 19 ("unlock all drivers") counts 4.
    private static final String[] NAMES = {"新手车手", "邻家妹", "御姐", "大叔"};
    /**
     * NAMES, DESCRIPTIONS, PRICES, SPECIALS and HEADS are indexed by id and must have the same
     * length; NAMES decides how many drivers createAll makes.
     */
    private static final String[] DESCRIPTIONS = {"稳健驾驶", "金币加成", "吸金磁铁", "金币翻倍"};
    private static final int[] PRICES = {0, 200000, 400000, 600000};
    private static final int[] SPECIALS = {0, 0, 1, 2};
    private static final int[] HEADS = {R.drawable.img_driver_head_0, R.drawable.img_driver_head_1, R.drawable.img_driver_head_2,
            R.drawable.img_driver_head_3};

    private final int id;
    private boolean unlocked;
    private int level = 1;
    private int roadBonus;
    private int repairCost;
    private int integral;
    private int accelerateTime;
    private int missileEfficiency;

    private Driver(int id) {
        this.id = id;
        this.unlocked = id == 0;
        // Base stats scale with id: driver 2 starts with roadBonus 4, repairCost 10, integral 4,
        // accelerateTime 400 and missileEfficiency 2800.
        this.roadBonus = 2 * id;
        this.repairCost = 5 * id;
        this.integral = 2 * id;
        this.accelerateTime = 200 * id;
        this.missileEfficiency = 3000 - 100 * id;
    }

    /**
     * The four drivers in their starting state.
     */
    public static Driver[] createAll() {
        Driver[] drivers = new Driver[NAMES.length];
        for (int i = 0; i < drivers.length; i++) {
            drivers[i] = new Driver(i);
        }
        return drivers;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return NAMES[id];
    }

    public String getDescription() {
        return DESCRIPTIONS[id];
    }

    public String getNumberLabel() {
        return "No." + (id + 1);
    }

    public int getHeadPicRes() {
        return HEADS[id];
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    /**
     * Coins to buy the driver.
     */
    public int getPrice() {
        return PRICES[id];
    }

    /**
     * SpecialAttr ordinal.
     */
    public int getSpecialAttr() {
        return SPECIALS[id];
    }

    public int getLevel() {
        return level;
    }

    /**
     * Coins for the next level.
     */
    public int getUpgradePrice() {
        // The price grows with both level and id: driver 1 at level 3 pays 20000 * 3 * 2 = 120000.
        return 20000 * level * (id + 1);
    }

    /**
     * Coins for all levels up to the last.
     */
    public int getFullUpgradePrice() {
        int price = 0;
        // Adds the getUpgradePrice formula for each level from the current one up to 9. Driver 0
        // at level 1 pays 20000 * 45 = 900000, and a driver at MAX_LEVEL pays 0.
        for (int l = level; l < MAX_LEVEL; l++) {
            price += 20000 * l * (id + 1);
        }
        return price;
    }

    /**
     * Raises the level by one from oldLevel, up to the last level; the stats are set apart.
     */
    public void levelUpFrom(int oldLevel) {
        // Capped at MAX_LEVEL, so calling it at level 10 leaves the level at 10.
        level = Math.min(oldLevel + 1, MAX_LEVEL);
    }

    /**
     * Sets the level directly (loading, full upgrade) and the stats that go with it.
     */
    public void setLevel(int newLevel) {
        // Applies one step of every stat for each level gained, with each step taken from the
        // current value. Going from 1 to 3 adds 4 to roadBonus and 400 to accelerateTime. A
        // newLevel at or below the current level changes nothing.
        while (level < newLevel && level < MAX_LEVEL) {
            roadBonus = getNextRoadBonus();
            repairCost = getNextRepairCost();
            integral = getNextIntegral();
            accelerateTime = getNextAccelerateTime();
            missileEfficiency = getNextMissileEfficiency();
            level++;
        }
    }

    public int getRoadBonus() {
        return roadBonus;
    }

    public void setRoadBonus(int roadBonus) {
        this.roadBonus = roadBonus;
    }

    public int getNextRoadBonus() {
        // Grows by 2 per level, capped at 50.
        return Math.min(roadBonus + 2, 50);
    }

    public int getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(int repairCost) {
        this.repairCost = repairCost;
    }

    public int getNextRepairCost() {
        return repairCost + 5;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getNextIntegral() {
        return integral + 3;
    }

    public int getAccelerateTime() {
        return accelerateTime;
    }

    public void setAccelerateTime(int accelerateTime) {
        this.accelerateTime = accelerateTime;
    }

    public int getNextAccelerateTime() {
        return accelerateTime + 200;
    }

    public int getMissileEfficiency() {
        return missileEfficiency;
    }

    public void setMissileEfficiency(int missileEfficiency) {
        this.missileEfficiency = missileEfficiency;
    }

    public int getNextMissileEfficiency() {
        // Falls by 100 per level but never below 500.
        return Math.max(missileEfficiency - 100, 500);
    }
}
