/*
 * Holds one gift or card entry of the server config, built either by parse from its JSON or by the
 * package constructor. parse gives every field a default when its key is missing and turns each
 * item entry into an AwardItem. findById and of then look gifts up among the entries of the
 * GameConfig held by GameState, so they return the instances the config holds, not new ones.
 */
package com.garriro.race2.model;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MonthCardType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A gift pack or VIP card offered by the server config (newcomer gift, tyrant gift, week card,
 * month card): id, price (in fen), length in days, discount, description and the items it gives.
 * JSON: {"id","price","days","discount","desc","available","active","items":[{"propsKey","propsNum"}]}.
 */
public class GiftInfo implements Serializable {
    private String id = "";
    private int price;
    private int days;
    /**
     * 1.0 means no discount; parse keeps it when the JSON has no discount key.
     */
    private float discount = 1.0F;
    private String description = "";
    private boolean available;
    private boolean active;
    /**
     * Filled only by parse; getItems hands out this list itself, so a caller's changes show in the
     * gift.
     */
    private final List<AwardItem> items = new ArrayList<>();

    public GiftInfo() {
    }

    /**
     * Gifts built here are always available and have no items, while parse leaves available false
     * unless the JSON says true.
     */
    GiftInfo(String id, int price, int days, float discount, boolean active) {
        this.id = id;
        this.price = price;
        this.days = days;
        this.discount = discount;
        this.available = true;
        this.active = active;
    }

    public static GiftInfo parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        GiftInfo info = new GiftInfo();
        info.id = o.optString("id", "");
        info.price = o.optInt("price", 0);
        info.days = o.optInt("days", 0);
        info.discount = (float) o.optDouble("discount", 1.0);
        info.description = o.optString("desc", "");
        info.available = o.optBoolean("available", false);
        info.active = o.optBoolean("active", false);
        // A missing items key leaves the list empty; an entry without propsKey or propsNum makes
        // getInt or getString throw JSONException, and parse returns nothing.
        JSONArray array = o.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jp = array.getJSONObject(i);
                AwardItem item = new AwardItem();
                // propsKey counts from 1 and fromIndex from 0: propsKey 3 gives fromIndex(2).
                item.setType(AwardType.fromIndex(jp.getInt("propsKey") - 1));
                item.setValue(jp.getString("propsNum"));
                info.items.add(item);
            }
        }
        return info;
    }

    /**
     * The config's gift with this id, or null.
     */
    public static GiftInfo findById(String id) {
        GameConfig config = GameState.getGameConfig();
        // Checked in this order, so when two entries share an id the week card wins, then the
        // month card, the newcomer gift and the tyrant gift; entries the config lacks are skipped.
        for (GiftInfo gift : new GiftInfo[]{config.getWeekCard(), config.getMonthCard(), config.getNewcomerGift(),
                config.getTyrantGift()}) {
            if (gift != null && gift.id.equals(id)) {
                return gift;
            }
        }
        return null;
    }

    /**
     * The config's card of this type.
     */
    public static GiftInfo of(MonthCardType type) {
        // Only monthCard15 maps to the week card; every other type, null included, gets the month
        // card.
        return type == MonthCardType.monthCard15 ? GameState.getGameConfig().getWeekCard() : GameState.getGameConfig().getMonthCard();
    }

    public String getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getDays() {
        return days;
    }

    public float getDiscount() {
        return discount;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isActive() {
        return active;
    }

    public List<AwardItem> getItems() {
        return items;
    }
}
