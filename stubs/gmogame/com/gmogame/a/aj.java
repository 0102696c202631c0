/*
 * Stand-in for the payment SDK's result callback (com.gmogame.a.aj), written from the game's
 * callers; not the SDK. The map carries "result" ("success", "cancel" or "fail"),
 * "real_fee_value" and "real_fee_type".
 */
package com.gmogame.a;

import java.util.Map;

public interface aj {
	void a(String providerName, String instrumentType, String feeId, String msg, Map result);
}
