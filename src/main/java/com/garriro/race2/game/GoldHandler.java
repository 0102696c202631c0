/*
 * Applies on its own thread the messages that GoldActivity sends from its frame callbacks. The
 * codes are: 0 loading progress (100 or more hides the loading view), 5 an out-of-memory toast, 6
 * a view refresh, 8 picked-up coins. The activity is held weakly, so a message that comes after
 * the activity is gone is dropped.
 */
package com.garriro.race2.game;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

import java.lang.ref.WeakReference;

class GoldHandler extends Handler {
    WeakReference<GoldActivity> activityRef;

    GoldHandler(GoldActivity goldActivity) {
        this.activityRef = new WeakReference<GoldActivity>(goldActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        GoldActivity activity = this.activityRef.get();
        if (activity != null) {
            int coins;
            switch (msg.what) {
                case 0:
                    // Values below 100 only move the bar. 100 hides the loading view and makes its
                    // background transparent.
                    if (msg.arg1 < 100) {
                        activity.progressBar.setProgress(msg.arg1);
                        return;
                    }
                    activity.loadingView.setVisibility(View.GONE);
                    activity.loadingView.setBackgroundColor(
                            Color.TRANSPARENT);
                    return;
                case 5:
                    ToastUtil.show(activity, R.string.outofmemory);
                    return;
                case 6:
                    activity.refreshViews();
                    return;
                case 8:
                    Bundle data = msg.getData();
                    if (data != null) {
                        // The value is 100, or 200 with double coins, as set by onCoinPicked;
                        // addCoins adds it to the run.
                        coins = data.getInt("aGoldCoin");
                        activity.addCoins(coins);
                        return;
                    }
                    return;
                default:
                    return;
            }

        }
    }
}
