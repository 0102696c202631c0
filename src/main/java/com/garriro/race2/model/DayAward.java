/*
 * Builds the daily login award from server JSON in one pass. Top-level fields fall back to "" or
 * 0. Each entry of "items" becomes an AwardDayItem, numbered by its position and filled with
 * PropItems. getItems returns the list itself rather than a copy.
 */
package com.garriro.race2.model;

import com.garriro.race2.config.AwardType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The daily login award from the server config: the texts, today's day index, the number of
 * days, the longest allowed gap and one card per day. JSON: {"title","msg","curDay","totalDays",
 * "maxGap","items":[{"props":[{"propsKey","propsNum"}]}]}.
 */
public class DayAward implements Serializable {
    private String titleHtml = "";
    private String messageHtml = "";
    private int currentDay;
    private int totalDays;
    private int maxGapDays;
    private final List<AwardDayItem> items = new ArrayList<>();

    public static DayAward parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        DayAward award = new DayAward();
        award.titleHtml = o.optString("title", "");
        award.messageHtml = o.optString("msg", "");
        award.currentDay = o.optInt("curDay", 0);
        award.totalDays = o.optInt("totalDays", 0);
        award.maxGapDays = o.optInt("maxGap", 0);
        JSONArray days = o.optJSONArray("items");
        // A missing "items" array leaves the list empty, and a day with no "props" array gets no
        // props.
        for (int i = 0; days != null && i < days.length(); i++) {
            AwardDayItem day = new AwardDayItem(i);
            JSONArray props = days.getJSONObject(i).optJSONArray("props");
            for (int j = 0; props != null && j < props.length(); j++) {
                JSONObject p = props.getJSONObject(j);
                // propsKey is 1-based while AwardType.fromIndex takes a 0-based index, so key 1
                // maps to index 0. Both propsKey and propsNum are required: getInt or getLong
                // throws JSONException, which fails the whole parse.
                day.getPropItems().add(new PropItem(AwardType.fromIndex(p.getInt("propsKey") - 1), p.getLong("propsNum")));
            }
            award.items.add(day);
        }
        return award;
    }

    public String getTitleHtml() {
        return titleHtml;
    }

    public String getMessageHtml() {
        return messageHtml;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getMaxGapDays() {
        return maxGapDays;
    }

    public List<AwardDayItem> getItems() {
        return items;
    }
}
