/*
 * Read from the server's random-driver JSON by parse: missing fields default to 0 or "", and the
 * "drivers" array is copied into a list of driver ids. It is Serializable, so it can be written
 * along with GameConfig, which keeps it in a non-transient field.
 */
package com.garriro.race2.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The random-driver pack offered by the server config (rdDri): its pay id, name, prompt text and
 * the driver ids it unlocks. JSON: {"id","name","text","drivers":[...]}.
 */
public class DriveReward implements Serializable {
    private int randomDriverId;
    private String name = "";
    private String text = "";
    private final List<Integer> driverList = new ArrayList<>();

    public static DriveReward parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        DriveReward reward = new DriveReward();
        reward.randomDriverId = o.optInt("id", 0);
        reward.name = o.optString("name", "");
        reward.text = o.optString("text", "");
        JSONArray drivers = o.optJSONArray("drivers");
        for (int i = 0; drivers != null && i < drivers.length(); i++) {
            // getInt throws JSONException for an element that is not a number, which fails the
            // whole parse. getDriverList hands out this live list.
            reward.driverList.add(drivers.getInt(i));
        }
        return reward;
    }

    public int getRandomDriverId() {
        return randomDriverId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public List<Integer> getDriverList() {
        return driverList;
    }
}
