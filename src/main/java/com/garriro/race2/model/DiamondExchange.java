/*
 * An immutable shop offer: all three values are final and set once, and extraCoins comes on top of
 * coins for the same diamondCost.
 */
package com.garriro.race2.model;

/**
 * A diamonds-to-coins offer of the shop: coins given for a diamond cost, plus extra coins.
 */
public class DiamondExchange {
    private final long coins;
    private final int diamondCost;
    private final int extraCoins;

    public DiamondExchange(long coins, int diamondCost, int extraCoins) {
        this.coins = coins;
        this.diamondCost = diamondCost;
        this.extraCoins = extraCoins;
    }

    public long getCoins() {
        return coins;
    }

    public int getDiamondCost() {
        return diamondCost;
    }

    public int getExtraCoins() {
        return extraCoins;
    }
}
