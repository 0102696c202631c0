/*
 * Builds one recommended product from its JSON entry and rejects entries that have no id.
 */
package com.garriro.race2.model;

import org.json.JSONObject;

/**
 * One recommended product of the server config ("recoProduct.items"): id, name and the address
 * it opens. JSON: {"id","name","url"}.
 */
public class RecommendItem {
	private String id;
	private String name;
	private String url;

	/**
	 * Returns null for an entry without an id.
	 */
	public static RecommendItem fromJson(JSONObject json) {
		String id = json.optString("id");
		// optString yields an empty string for a missing id as well as an empty one, so both
		// return null; name and url default to empty strings.
		if (id.length() == 0) {
			return null;
		}
		RecommendItem item = new RecommendItem();
		item.id = id;
		item.name = json.optString("name");
		item.url = json.optString("url");
		return item;
	}
}
