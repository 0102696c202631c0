/*
 * Turns the notice JSON into a single text field.
 */
package com.garriro.race2.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notice text from the server config ("ntc"), shown as the prompt of the 0.1 offer.
 * JSON: {"text"}.
 */
public class Notice {
	private String text = "";

	public static Notice parse(String body) throws JSONException {
		Notice notice = new Notice();
		// optString gives an empty string for a missing text key; a body that is not a JSON object
		// throws JSONException.
		notice.text = new JSONObject(body).optString("text");
		return notice;
	}

	public String getText() {
		return text;
	}
}
