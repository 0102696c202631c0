/*
 * Holds one shop coin pack, built either locally from a price in fen or by parse from a server
 * JSON object. The constructor derives every default: the id equals the price, diamonds come from
 * GameState.getDiamondPrice and the name comes from the coin amount. parse builds through that
 * constructor first, so any field the JSON leaves out keeps its derived value.
 */
package com.garriro.race2.model;

import com.garriro.race2.data.GameState;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A paid pack of the shop: its price (in fen: 200, 400, 600, 1000, 1500 or 3000, which
 * GameState.getDiamondPrice turns into diamonds), the coins it gives plus bonus coins, the
 * diamonds it gives plus gift diamonds, and whether it is recommended. Its id is its price unless
 * the server gives one. The server's shop list
 * uses the JSON form {"id","price","amount","bonus","diamonds","giftDiamonds","reco","name"}.
 */
public class CarInfo implements Serializable {
    private int id;
    private final int price;
    private long amount;
    private long bonus;
    private int diamonds;
    private int giftDiamonds;
    private boolean recommended;
    private String name;

    public CarInfo(int price, long amount, long bonus) {
        this(price, amount, bonus, false);
    }

    public CarInfo(int price, long amount, long bonus, boolean recommended) {
        this.id = price;
        this.price = price;
        this.amount = amount;
        this.bonus = bonus;
        this.recommended = recommended;
        this.diamonds = GameState.getDiamondPrice(price);
        // Integer division by 10000, then the suffix: 125000 coins gives "12" plus the suffix, and
        // any amount under 10000 gives "0".
        this.name = amount / 10000 + "万";
    }

    public static CarInfo parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // price is required: getInt throws JSONException when it is missing or not a number, which
        // fails the whole parse. amount, bonus and reco fall back to 0, 0 and false.
        CarInfo info = new CarInfo(o.getInt("price"), o.optLong("amount", 0L), o.optLong("bonus", 0L), o.optBoolean("reco", false));
        // Each optX call passes the constructor's value as its fallback, so {"price":600} keeps id
        // 600 and the diamonds GameState gives for 600.
        info.id = o.optInt("id", info.id);
        info.diamonds = o.optInt("diamonds", info.diamonds);
        info.giftDiamonds = o.optInt("giftDiamonds", 0);
        info.name = o.optString("name", info.name);
        return info;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    /**
     * The price in yuan.
     */
    public float getRmbYuanPrice() {
        // Dividing by 100.0F turns fen into yuan with a fraction, e.g. 1500 gives 15.0.
        return price / 100.0F;
    }

    /**
     * Coins given.
     */
    public long getAmount() {
        return amount;
    }

    /**
     * Bonus coins given on top.
     */
    public long getBonus() {
        return bonus;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getGiftDiamonds() {
        return giftDiamonds;
    }

    /**
     * Recommended pack.
     */
    public boolean isUnlocked() {
        return recommended;
    }

    public String getName() {
        return name;
    }
}
