/*
 * Wraps failed server calls in one checked exception type, labelled by kind through the three
 * factory methods. The same class also serves as an uncaught-exception handler. getInstance lazily
 * builds one shared handler that records the default handler present at its first call.
 * uncaughtException logs the error, then passes it on to that recorded handler, if there is one.
 */
package com.garriro.race2;

import android.util.Log;

/**
 * A failed server call: a reply that could not be parsed, a network failure or an HTTP error.
 * getInstance() also gives the handler that logs uncaught exceptions of the race screens before
 * the default handler ends the app.
 */
public class ApiException extends Exception implements Thread.UncaughtExceptionHandler {
    private static ApiException instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private ApiException(String kind, Exception cause) {
        super(kind, cause);
    }

    public static ApiException parse(Exception e) {
        return new ApiException("parse error", e);
    }

    public static ApiException network(Exception e) {
        return new ApiException("network error", e);
    }

    public static ApiException http(Exception e) {
        return new ApiException("http error", e);
    }

    public static synchronized ApiException getInstance() {
        if (instance == null) {
            instance = new ApiException("uncaught", null);
            instance.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // If the current default is already an ApiException, forwarding to it would send the
            // exception back into this handler class, so nothing is chained and the error is only
            // logged.
            if (instance.defaultHandler instanceof ApiException) {
                instance.defaultHandler = null;
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("ApiException", "Uncaught exception in " + thread.getName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
