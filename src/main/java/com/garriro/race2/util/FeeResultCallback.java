/*
 * Receives the answer to one ActivityInit request through a, maps its result map to a code, and
 * hands that code to the owning ActivityInit's listener.
 */
package com.garriro.race2.util;

import com.gmogame.a.aj;

import java.util.Map;

/**
 * The payment SDK's answer to one ActivityInit request: a success with a positive fee is reported
 * to the request's listener as 2 (paid), anything else as 3 (failed, cancelled or refused).
 */
class FeeResultCallback implements aj {

	private static final GameLogger log = GameLogger.getLogger(FeeResultCallback.class);

	final ActivityInit owner;

	private final String feeId;

	FeeResultCallback(ActivityInit owner, String feeId) {
		this.owner = owner;
		this.feeId = feeId;
	}

	@Override
	public void a(String providerName, String instrumentType, String fee, String msg, Map result) {
		// The fee actually charged; an empty value counts as 0, so the answer counts as a failure.
		String value = (String) result.get("real_fee_value");
		// Example: result "success" with a real fee of "0" still reports 3. A fee that is not an
		// integer makes parseInt throw before any result is reported.
		boolean paid = "success".equals(result.get("result"))
				&& Integer.parseInt(StringUtils.isEmpty(value) ? "0" : value) > 0;
		log.info("result " + feeId + " " + result.get("result"));
		// The listener is read now: it may have been set after request returned.
		if (owner.listener != null) {
			owner.listener.onResult(paid ? 2 : 3);
		}
	}
}
