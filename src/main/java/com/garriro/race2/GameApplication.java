package com.garriro.race2;

import android.app.Application;

import com.garriro.race2.data.GameState;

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
        GameState.initData(this);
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
}
