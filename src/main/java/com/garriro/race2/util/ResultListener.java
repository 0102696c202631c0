/*
 * Single-method callback that reports the outcome of an action as an int code.
 */
package com.garriro.race2.util;

/**
 * Receives the outcome of an action (a purchase, a dialog, a load). Payment results use 2 for
 * paid and 3 for failed; other callers pass their own codes.
 */
public interface ResultListener {
    void onResult(int result);
}
