/*
 * Stand-in for the payment SDK's service object (com.gmogame.a.n), written from the game's
 * callers; not the SDK. There is no billing here: every payment is answered as not paid
 * ("result" = "fail", fee 0), posted to the main thread after the call returns. Only a test's own
 * call to answerNextAsPaidForTest makes the next single payment answer as paid.
 */
package com.gmogame.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class n {

	private static n instance;

	private static String paidFeeValue;

	/** Connect and read timeout in milliseconds for the game's HTTP calls. */
	public int i = 30000;

	/** Extra parameters merged into every request the game sends; the stand-in adds none. */
	public Map<String, Object> r = new HashMap<String, Object>();

	public static synchronized n b(Context context) {
		if (instance == null) {
			instance = new n();
		}
		return instance;
	}

	/** Test hook: the next payment answers "success" with the given fee value. */
	public static synchronized void answerNextAsPaidForTest(String feeValue) {
		paidFeeValue = feeValue;
	}

	/**
	 * Starts the payment of feeId; the answer reaches the callback on the main thread.
	 */
	public void a(Activity activity, final String feeId, final aj callback) {
		final Map<String, String> result = new HashMap<String, String>();
		synchronized (n.class) {
			if (paidFeeValue != null) {
				result.put("result", "success");
				result.put("real_fee_value", paidFeeValue);
				paidFeeValue = null;
			} else {
				result.put("result", "fail");
				result.put("real_fee_value", "0");
			}
		}
		result.put("real_fee_type", "");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.a("stand-in", "", feeId, "", result);
			}
		});
	}
}
