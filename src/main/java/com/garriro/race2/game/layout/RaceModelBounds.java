/*
 * Two design rectangles for RaceModelView, one for the card layout and one for the scroll view,
 * which share the same first two values.
 */
package com.garriro.race2.game.layout;

import com.garriro.race2.model.DesignRect;

public final class RaceModelBounds {
    public static final DesignRect modelCardBounds = new DesignRect(800, 312, 70, 100);
    public static final DesignRect modelOriginBounds = new DesignRect(800, 312, 0, 0);
}
