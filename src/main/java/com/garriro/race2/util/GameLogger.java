/*
 * Wraps android.util.Log with a tag fixed at creation: each method writes one line at its level,
 * and getLogger makes a new instance on every call.
 */
package com.garriro.race2.util;

import android.util.Log;

/**
 * The game's logger: one per class, writing to the Android log under the class's simple name.
 */
public class GameLogger {
    private final String tag;

    private GameLogger(String tag) {
        this.tag = tag;
    }

    public static GameLogger getLogger(Class<?> clazz) {
        return new GameLogger(clazz.getSimpleName());
    }

    public void debug(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs under a sub-tag: the first argument names the topic, the second is the message. */
    public void debug(String topic, String msg) {
        // Example: topic "pay" and msg "ok" log "pay: ok" under the class tag.
        Log.d(tag, topic + ": " + msg);
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String topic, String msg) {
        Log.i(tag, topic + ": " + msg);
    }

    public void warn(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public void fatal(String msg) {
        // Log.wtf reports a condition that should never happen.
        Log.wtf(tag, String.valueOf(msg));
    }
}
