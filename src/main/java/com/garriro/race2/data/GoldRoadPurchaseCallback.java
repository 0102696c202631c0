/*
 * Opens the gold road with the stored context when the purchase result is 2.
 */
package com.garriro.race2.data;

import android.content.Context;

import com.garriro.race2.util.ResultListener;

/**
 * Result of a gold road ticket purchase: a paid ticket (2) opens the gold road.
 */
class GoldRoadPurchaseCallback implements ResultListener {
    private final Context context;

    GoldRoadPurchaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(int result) {
        // Any other result is ignored.
        if (result == 2) {
            GameState.enterGoldRoad(context);
        }
    }
}
