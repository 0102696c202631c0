package com.garriro.race2.config;

import android.content.Context;

import com.xdsw.threeDs7sc.R;

/**
 * The player's cars: the built-in list (getAll, in garage order; a car's id is its position),
 * with price, stats, wear and refit stage. The list is shared, so unlocking, wear and refits
 * change the one Car object the game keeps.
 *
 * Stats: top speed in km/h (the garage bar runs to 500), acceleration (0..100), handling (the
 * bar runs to 25) and braking (0..100). Wear runs from 0 (new) up; from MAX_WEAR on the car must
 * be repaired before it races. A car is refitted in three stages: upgrade (engine), refit (body
 * kit) and tuning (tires); each stage adds its stat gains and costs the next upgrade price. The
 * car's level is on the 0..500 scale of GameState's level bonuses: each stage adds LEVEL_PER_STAGE.
 */
public class Car {
    /** Wear from which the car needs a repair. */
    private static final int MAX_WEAR = 500;
    /** Refit stages: upgrade, refit, tuning. */
    private static final int STAGES = 3;
    /** Level one refit stage adds (GameState's bonuses count from level 10 on a scale to 500). */
    private static final int LEVEL_PER_STAGE = 100;
    /** Coins per point of wear for a repair. */
    static final int REPAIR_PRICE_PER_WEAR = 20;

    /** Speed, acceleration, handling and braking gained by each refit stage. */
    private static final float[][] STAGE_GAINS = {
            {20.0F, 5.0F, 1.0F, 0.0F},
            {10.0F, 3.0F, 2.0F, 5.0F},
            {5.0F, 2.0F, 2.0F, 10.0F}
    };
    private static final String[] PARTS = {"engine", "body_kit", "tires"};

    private static final Car[] ALL = {
            new Car(0, R.string.car_name_0, 0, 200, 45, 10, 40, true),
            new Car(1, R.string.car_name_1, 30000, 220, 50, 12, 45, false),
            new Car(2, R.string.car_name_2, 80000, 240, 55, 13, 50, false),
            new Car(3, R.string.car_name_3, 150000, 260, 60, 15, 55, false),
            new Car(4, R.string.car_name_4, 250000, 280, 65, 16, 60, false),
            new Car(5, R.string.car_name_5, 400000, 300, 70, 18, 65, false),
            new Car(6, R.string.car_name_6, 600000, 320, 75, 19, 70, false),
            new Car(7, R.string.car_name_7, 900000, 340, 80, 21, 75, false),
            new Car(8, R.string.car_name_8, 1300000, 360, 85, 22, 80, false),
            new Car(9, R.string.car_name_9, 2000000, 400, 90, 24, 85, false)
    };

    private static final int[] MODEL_RES = {R.raw.car_body_0, R.raw.car_body_1, R.raw.car_body_2,
            R.raw.car_body_3, R.raw.car_body_4, R.raw.car_body_5, R.raw.car_body_6, R.raw.car_body_7,
            R.raw.car_body_8, R.raw.car_body_9};
    private static final int[] TEXTURE_RES = {R.drawable.car_tex_0, R.drawable.car_tex_1,
            R.drawable.car_tex_2, R.drawable.car_tex_3, R.drawable.car_tex_4, R.drawable.car_tex_5,
            R.drawable.car_tex_6, R.drawable.car_tex_7, R.drawable.car_tex_8, R.drawable.car_tex_9};
    private static final int[] NAME_IMAGES = {R.drawable.car_name_0, R.drawable.car_name_1,
            R.drawable.car_name_2, R.drawable.car_name_3, R.drawable.car_name_4, R.drawable.car_name_5,
            R.drawable.car_name_6, R.drawable.car_name_7, R.drawable.car_name_8, R.drawable.car_name_9};

    private final int id;
    private final int nameRes;
    private int price;
    private final float maxSpeed;
    private final float acceleration;
    private final float handling;
    private final float braking;
    private boolean unlocked;
    private int wear;
    private int level;
    /** Wins the server asks for before the car is offered (carPrices r). */
    private int requirement;

    private Car(int id, int nameRes, int price, float maxSpeed, float acceleration, float handling,
                float braking, boolean unlocked) {
        this.id = id;
        this.nameRes = nameRes;
        this.price = price;
        this.maxSpeed = maxSpeed;
        this.acceleration = acceleration;
        this.handling = handling;
        this.braking = braking;
        this.unlocked = unlocked;
    }

    /** All cars in garage order. */
    public static Car[] getAll() {
        return ALL;
    }

    /** The server's price (coins) for the car at that position; other positions are ignored. */
    public static void setPrice(int index, int price) {
        if (index >= 0 && index < ALL.length) {
            ALL[index].price = price;
        }
    }

    public static void setRequirement(int index, int requirement) {
        if (index >= 0 && index < ALL.length) {
            ALL[index].requirement = requirement;
        }
    }

    public int getId() {
        return id;
    }

    public String getName(Context context) {
        return context.getString(nameRes);
    }

    public int getNameImage() {
        return NAME_IMAGES[id];
    }

    public int getModelRes() {
        return MODEL_RES[id];
    }

    public int getTextureRes() {
        return TEXTURE_RES[id];
    }

    /** Name of the car's texture in the engine's texture manager. */
    public String getTextureName() {
        return "car_tex_" + id;
    }

    /** Price in coins. */
    public int getPrice() {
        return price;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public int getWear() {
        return wear;
    }

    public void setWear(int wear) {
        this.wear = Math.max(0, wear);
    }

    /** Fit to race: wear below MAX_WEAR. */
    public boolean isMaintained() {
        return wear < MAX_WEAR;
    }

    /** Coins for a repair of all wear. */
    public int getRepairPrice() {
        return wear * REPAIR_PRICE_PER_WEAR;
    }

    /** Level on the 0..500 scale: LEVEL_PER_STAGE for each refit stage done. */
    public int getLevel() {
        return level;
    }

    public void setUpgradeLevel(int level) {
        this.level = Math.max(0, Math.min(STAGES * LEVEL_PER_STAGE, level));
    }

    /** Refit stages done (0..STAGES). */
    private int getStage() {
        return level / LEVEL_PER_STAGE;
    }

    /** Takes the next refit stage; a fully refitted car stays as it is. */
    public void upgrade() {
        if (getStage() < STAGES) {
            level += LEVEL_PER_STAGE;
        }
    }

    /** Coins for the next refit stage: a fifth of the price (at least 2000) per stage. */
    public int getUpgradePrice() {
        return Math.max(2000, price / 5) * (getStage() + 1);
    }

    public boolean isUpgraded() {
        return getStage() >= 1;
    }

    public boolean isRefitted() {
        return getStage() >= 2;
    }

    public boolean isTuned() {
        return getStage() >= 3;
    }

    /** The fitted engine, or null before the upgrade stage. */
    public String getEngine() {
        return isUpgraded() ? PARTS[0] : null;
    }

    /** The fitted body kit, or null before the refit stage. */
    public String getBodyKit() {
        return isRefitted() ? PARTS[1] : null;
    }

    /** The fitted tires, or null before the tuning stage. */
    public String getTires() {
        return isTuned() ? PARTS[2] : null;
    }

    /** The engine the upgrade stage fits, or null once fitted. */
    public String getNextUpgrade() {
        return isUpgraded() ? null : PARTS[0];
    }

    public String getNextRefit() {
        return isRefitted() ? null : PARTS[1];
    }

    public String getNextTuning() {
        return isTuned() ? null : PARTS[2];
    }

    /** Performance factor of the refits, handed to the AI race cars: 1 plus 5% a stage. */
    public float getTuning() {
        return 1.0F + 0.05F * getStage();
    }

    /** Base top speed in km/h, without refits: what GameState's speed bonus is computed from. */
    public float getSpeed() {
        return maxSpeed;
    }

    /** Base braking, without refits: what GameState's brake bonus is computed from. */
    public float getBrake() {
        return braking;
    }

    public float getBaseAcceleration() {
        return acceleration;
    }

    /**
     * Top speed with the refits and the level bonus (GameState.getSpeedBonus); the garage's text
     * takes the bonus off again, so it shows the speed that the race gives without wear.
     */
    public float getMaxSpeed() {
        return maxSpeed + gain(0) + maxSpeed * 0.5F * levelShare();
    }

    /** Acceleration with the refits, less the level bonus (GameState.getHandlingBonus) the garage's text adds. */
    public float getAcceleration() {
        return acceleration + gain(1) - (100.0F - getHandling()) * 0.7F * levelShare();
    }

    /** Handling with the refits and the level bonus (GameState.getBrakeBonus) the garage's text takes off. */
    public float getHandling() {
        return handling + gain(2) + braking * 0.4F * levelShare();
    }

    public float getBraking() {
        return braking;
    }

    public float getUpgradedSpeed() {
        return gain(0);
    }

    public float getUpgradedHandling() {
        return gain(2);
    }

    public float getUpgradedBraking() {
        return gain(3);
    }

    /**
     * Speed, acceleration, handling and braking with the refits, lowered by wear: each point of
     * wear takes 0.1% off (wear 500 leaves half).
     */
    public float[] getStats(int wear) {
        float factor = Math.max(0.0F, 1.0F - wear / 1000.0F);
        float[] base = {maxSpeed, acceleration, handling, braking};
        float[] stats = new float[base.length];
        for (int i = 0; i < base.length; i++) {
            stats[i] = (base[i] + gain(i)) * factor;
        }
        return stats;
    }

    /** No coin pack is tied to a car: the smallest pack covering the price is offered. */
    public int getCoinPackId() {
        return 0;
    }

    /** Share of a stat that GameState's level bonuses add: level / 500, from above level 10. */
    private float levelShare() {
        return level > 10 ? level / 500.0F : 0.0F;
    }

    private float gain(int stat) {
        float total = 0.0F;
        for (int i = 0; i < getStage(); i++) {
            total += STAGE_GAINS[i][stat];
        }
        return total;
    }
}
