/*
 * Static entry points the screens call for outside actions. openCustomerService builds a dial
 * intent from the help number in GameState and starts it, and showDriverPack sends a billing
 * request through ActivityInit. The hint, popup and lifecycle methods have empty bodies, so
 * calling them has no effect.
 */
package com.garriro.race2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GameCallback;

/**
 * Outside services opened from the game's screens: customer service (the help phone number) and
 * the driver-pack offer (through billing). The promotion service (popups, hints and its
 * pause/resume hooks) is not part of this build; those calls do nothing.
 */
public class ActivityLauncher {
    /** Billing request type of the driver pack. */
    static final int DRIVER_PACK_REQUEST = 42;

    /** Opens the dialer on the customer-service number (the help phone of the game config). */
    public static void openCustomerService(Context context, GameCallback callback) {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + GameState.getHelpTel()));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Offers the configured driver pack; billing answers the listener (2 paid, 3 failed). */
    public static void showDriverPack(Activity activity, ResultListener listener) {
        // The listener is set after request returns; this works because FeeResultCallback reads it
        // only when the answer arrives.
        new ActivityInit(activity).request(DRIVER_PACK_REQUEST, "0").setListener(listener);
    }

    /** A hint screen for an action at a stage; this build has no hint service. */
    public static void start(Context context, int action, int stage) {
    }

    /**
     * The promotion popup of the given kind on the resumed screen; this build has no promotions,
     * so nothing is shown.
     */
    public static void showPopup(Activity activity, int kind, GameCallback callback) {
    }

    /** Lifecycle hook of the promotion service; this build has none, so there is nothing to resume. */
    public static void onActivityResume(Activity activity) {
    }

    /** Lifecycle hook of the promotion service; nothing to pause in this build. */
    public static void onActivityPause(Activity activity) {
    }
}
