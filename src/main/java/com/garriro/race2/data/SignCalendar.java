/*
 * Writes the sign-in state as text under signData in the "device_store" file. The file is opened
 * through the application context, whichever Context is passed in.
 */
package com.garriro.race2.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The daily sign-in state as the server last reported it ("sign.st" of the config). It is kept
 * as the device record's signData, which every request sends back to the server.
 */
public class SignCalendar {
	private final SharedPreferences prefs;

	public SignCalendar(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("device_store", Context.MODE_PRIVATE);
	}

	public void setSignState(int state) {
		prefs.edit().putString("signData", String.valueOf(state)).apply();
	}
}
