/*
 * Stand-in for the payment SDK's network helper (com.gmogame.a.j), written from the game's
 * callers; not the SDK. There is no carrier proxy: c answers null (a direct connection).
 */
package com.gmogame.a;

import android.content.Context;

public class j {

	public static String c(Context context) {
		return null;
	}
}
