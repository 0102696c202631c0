/*
 * Built only by parse from server JSON. A missing "id" leaves randomGoldId at 0 and a missing
 * "text" gives "", because optInt and optString supply those defaults.
 */
package com.garriro.race2.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The random-gold offer from the server config ("rdChg"): the request id its purchase is sent
 * with and the prompt text. JSON: {"id","text"}.
 */
public class ChangeInfo {
	private int randomGoldId;
	private String text = "";

	public static ChangeInfo parse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		ChangeInfo info = new ChangeInfo();
		info.randomGoldId = json.optInt("id");
		info.text = json.optString("text");
		return info;
	}

	public int getRandomGoldId() {
		return randomGoldId;
	}

	public String getText() {
		return text;
	}
}
