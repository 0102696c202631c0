/*
 * Wraps purchase requests for one Activity: request builds a fee id from type and item id, logs
 * it, and passes it through the calls on n together with a FeeResultCallback tied to this object,
 * which later reads the listener field and reports the outcome. The static checks at the end
 * return fixed values, except isReady, which depends on the activity's state.
 */
package com.garriro.race2.util;

import android.app.Activity;
import android.content.Context;

import com.gmogame.a.n;

/**
 * Bridge from the game's purchase requests to the payment SDK. request(type, id) hands the payment
 * to the SDK; its answer goes to the listener as 2 (paid) or 3 (failed, cancelled or refused).
 */
public class ActivityInit {

	private static final GameLogger log = GameLogger.getLogger(ActivityInit.class);

	private final Activity activity;

	/**
	 * Package-private so FeeResultCallback can read it when the answer comes; request itself never
	 * reads it.
	 */
	ResultListener listener;

	public ActivityInit(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Prepares the SDK for the activity; called once when the hub starts.
	 */
	public static void init(Activity activity) {
		n.b(activity);
	}

	/**
	 * Sends the payment for request type (item id). The answer arrives after this returns, so the
	 * listener may be set on the returned object.
	 */
	public ActivityInit request(int type, String id) {
		// Example: type 5 and id "0" give the fee id "5_0".
		String feeId = type + "_" + id;
		log.info("request " + feeId);
		n.b(activity).a(activity, feeId, new FeeResultCallback(this, feeId));
		return this;
	}

	public ActivityInit setListener(ResultListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Whether a purchase is confirmed in a fee dialog before the payment starts.
	 */
	public static boolean shouldShowFeeDialog(Context context) {
		return true;
	}

	/**
	 * Whether a fee dialog may be shown again after a failed payment: only while its activity runs.
	 */
	public static boolean isReady(Context context) {
		// A context that is not an Activity always counts as ready.
		return !(context instanceof Activity) || !((Activity) context).isFinishing();
	}

	/**
	 * Whether the player is known to the payment service; the shop then shows prices first.
	 */
	public static boolean isLoggedIn(Context context) {
		return true;
	}

	/**
	 * Whether the payment service runs a promotion; the stand-in has none.
	 */
	public static boolean isPromoActive(Context context) {
		return false;
	}
}
