/*
 * Keeps one recharge offer. parse fills the config fields from JSON, each with a default when its
 * key is missing. The two setters carry local state, value and dailyCount, which parse never
 * touches, so they start empty and 0. Records are Serializable, so the local counts can be stored
 * along with the offer.
 */
package com.garriro.race2.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A timed recharge offer from the server config (speCharge, ctip): its id and text, the product
 * it requires, how often it may be bought a day, the coins it gives, its period and channel, and
 * the local count of today's purchases (value/dailyCount). JSON: {"id","content","type","reqId",
 * "num","cash","startDate","endDate","channel","time"}.
 */
public class PlayerRecord implements Serializable {
    private String id = "";
    private String content = "";
    private String type = "";
    private int requiredId;
    private int purchaseCount;
    private long cashReward;
    private String startDate = "";
    private String endDate = "";
    /**
     * Defaults to "-1" both here and in parse, so a record always has a channel string.
     */
    private String channel = "-1";
    private long remainingTime;
    /**
     * Local state, set only through setValue; parse leaves it empty.
     */
    private String value = "";
    /**
     * Today's local purchase count, set only through setDailyCount; parse leaves it 0.
     */
    private int dailyCount;

    public static PlayerRecord parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        PlayerRecord record = new PlayerRecord();
        record.id = o.optString("id", "");
        record.content = o.optString("content", "");
        record.type = o.optString("type", "");
        // The JSON key reqId fills requiredId; a missing key gives 0.
        record.requiredId = o.optInt("reqId", 0);
        // The key num becomes purchaseCount, the allowed purchases per day; missing gives 0.
        record.purchaseCount = o.optInt("num", 0);
        // Read as a long, so large coin amounts fit; missing gives 0.
        record.cashReward = o.optLong("cash", 0L);
        record.startDate = o.optString("startDate", "");
        record.endDate = o.optString("endDate", "");
        record.channel = o.optString("channel", "-1");
        // The key time becomes remainingTime; missing gives 0.
        record.remainingTime = o.optLong("time", 0L);
        return record;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public int getRequiredId() {
        return requiredId;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public long getCashReward() {
        return cashReward;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getChannel() {
        return channel;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDailyCount() {
        return dailyCount;
    }

    public void setDailyCount(int count) {
        this.dailyCount = count;
    }
}
