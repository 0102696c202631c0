/*
 * The three-argument onEvent takes long values, so int results such as dialog result codes widen
 * when passed in.
 */
package com.garriro.race2.game.garage.callbacks;

import com.garriro.race2.config.EventType;

/**
 * What a tab screen reports to its host: a refresh step, a tab to open, and a change of coins
 * (amount, extra) from the given tab.
 */
public interface ScreenCallbacks {
   void onGuideStep(int step);

   void onEvent(EventType eventType);

   void onEvent(EventType eventType, long amount, long extra);
}
