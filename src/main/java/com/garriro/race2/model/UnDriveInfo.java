/*
 * Turns the driver-offer JSON into a single text field.
 */
package com.garriro.race2.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-time driver offer from the server config ("unDri"): its prompt text. JSON: {"text"}.
 */
public class UnDriveInfo {
	private String text = "";

	public static UnDriveInfo parse(String body) throws JSONException {
		UnDriveInfo info = new UnDriveInfo();
		// optString gives an empty string for a missing text key; a body that is not a JSON object
		// throws JSONException.
		info.text = new JSONObject(body).optString("text");
		return info;
	}

	public String getText() {
		return text;
	}
}
