/*
 * Resets the game's process-wide statics before GameApplication.onCreate runs. As a result, every
 * test begins with an empty mission list and a fixed last-tap time, whatever earlier tests in the
 * same process did.
 */
package com.garriro.race2;

import com.garriro.race2.data.MissionManager;
import com.garriro.race2.util.ClickGuard;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The application as Robolectric starts it for each test (it picks a Test-named subclass of the
 * manifest's Application): the game keeps its mission list and ClickGuard's last tap in statics
 * that one process loads once, while the tests share one process, so each start begins with them
 * as a new process would.
 */
public class TestGameApplication extends GameApplication {

    @Override
    public void onCreate() {
        clearMissions();
        // Set before super.onCreate, so the application's own start-up already sees the reset
        // value.
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -500L);
        super.onCreate();
    }

    /** Empties MissionManager's list and its period caches, as in a process not yet started. */
    public static void clearMissions() {
        try {
            // The lists are cleared in place, so any holder of a reference sees them empty. A
            // renamed field throws IllegalStateException instead of being skipped.
            for (String name : new String[]{"missions", "typeOneMissions", "typeTwoMissions"}) {
                Field field = MissionManager.class.getDeclaredField(name);
                field.setAccessible(true);
                ((List) field.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
