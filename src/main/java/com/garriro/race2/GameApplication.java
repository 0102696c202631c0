/*
 * Sets up the process before any screen opens: it points TextBuilder at the server base URL from
 * resources, loads the saved game state, and marks appState as 1. The other methods report device
 * and channel facts: whether a network is available, a numeric connection type, the SIM operator
 * code and manifest meta-data values.
 */
package com.garriro.race2;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.garriro.race2.api.HttpHelper;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.TextBuilder;

/**
 * The application: loads the player's saved state (GameState.initData) before any screen opens.
 */
public class GameApplication extends Application {
    /**
     * 1 once the game state is loaded.
     */
    private int appState;

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first, so TextBuilder has its base URL before the game state loads or any screen
        // opens.
        TextBuilder.baseUrl = getString(com.xdsw.threeDs7sc.R.string.server_base_url);
        GameState.initData(this);
        // Set only after initData returns; until then getAppState reports 0.
        appState = 1;
    }

    public String getAppName() {
        return getString(com.xdsw.threeDs7sc.R.string.app_name);
    }

    /**
     * VIP cards are offered in this build.
     */
    public boolean isVipSupported() {
        return true;
    }

    public int getAppState() {
        return appState;
    }

    public boolean isNetworkAvailable() {
        return HttpHelper.isNetworkAvailable(this);
    }

    /**
     * The connection sent to the server as netType: 0 none, 4 wifi, 1 any other (mobile).
     */
    public int getNetType() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network, which
        // gives 0.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Example: on wifi the answer is 4; on mobile or any other connected type it is 1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 4 : 1;
    }

    /**
     * The SIM's operator code (MCC+MNC), sent to the server as opType; "" without a SIM.
     */
    public String getOpType() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Gives an empty string, not null, when the service or the operator is missing, so the
        // value can be sent as it is.
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    /**
     * A channel setting from the manifest's application meta-data; "" when it is not set.
     */
    public String getParam(String name) {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // Meta-data values may be ints or booleans as well as strings; String.valueOf turns
            // any of them into text, so an int 1001 becomes "1001".
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getVtId() {
        return getParam("PARAM_VTID");
    }

    public String getSvId() {
        return getParam("PARAM_SVID");
    }
}
