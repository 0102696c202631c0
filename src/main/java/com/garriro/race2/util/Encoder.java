/*
 * Turns bytes into Base64 text without line breaks; a null array gives an empty string.
 */
package com.garriro.race2.util;

import android.util.Base64;

/**
 * Base64 text of raw bytes, on one line.
 */
public class Encoder {

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
