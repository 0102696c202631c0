/*
 * Base of the stores: it holds the application context and a private preferences file with the
 * given name. Each subclass keeps a static instance and calls isStale in getInstance to decide
 * whether to rebuild it.
 */
package com.garriro.race2.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, bound to the Application that opened it. A store kept from an
 * earlier Application (an earlier start) is stale and is opened again.
 */
abstract class PrefsStore {
    final Context app;
    final SharedPreferences prefs;

    PrefsStore(Context context, String name) {
        app = context.getApplicationContext();
        prefs = app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static boolean isStale(PrefsStore store, Context context) {
        return store == null || store.app != context.getApplicationContext();
    }
}
