/*
 * Fixed shop items priced in fen and held as shared CarInfo instances. The four gold road items
 * cost 200 each, a level unlock costs 400 (4 yuan) and a diamond upgrade 600 (6 yuan). The two
 * private items are reached only through their getters, which always return the same instance.
 */
package com.garriro.race2.config;

import com.garriro.race2.model.CarInfo;

/**
 * The fixed diamond-priced items. Each price is in fen (200 = 2 yuan) and is one of the prices
 * GameState.getDiamondPrice turns into a diamond cost.
 */
public class ShopCatalog {
    /** Entry to the gold road without cooldown or ticket. */
    public static final CarInfo goldRoadItem = new CarInfo(200, 0, 0);
    /** Double coins for the rest of a gold-road run. */
    public static final CarInfo doubleCoinItem = new CarInfo(200, 0, 0);
    /** Coin magnet in the gold road. */
    public static final CarInfo magnetItem = new CarInfo(200, 0, 0);
    /** Extra time in the gold road. */
    public static final CarInfo moreTimeItem = new CarInfo(200, 0, 0);

    private static final CarInfo levelUnlockItem = new CarInfo(400, 0, 0);
    private static final CarInfo upgradeItem = new CarInfo(600, 0, 0);

    /** Unlocks the next level (road) without its coin price. */
    public static CarInfo getLevelUnlockItem() {
        return levelUnlockItem;
    }

    /** A car refit paid with diamonds. */
    public static CarInfo getUpgradeItem() {
        return upgradeItem;
    }
}
