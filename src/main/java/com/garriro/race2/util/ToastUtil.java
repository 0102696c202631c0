/*
 * Wraps the platform toast and alert builders so each message takes one call. The alert's OK
 * button has no listener, so it only closes the dialog.
 */
package com.garriro.race2.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the player: a toast, or an alert with an OK button.
 */
public class ToastUtil {

    public static void show(Context context, int resId) {
        // Both toast overloads use LENGTH_SHORT, and this one resolves resId as a string resource.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Context context, int resId) {
        new AlertDialog.Builder(context)
                .setMessage(resId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
