package com.garriro.race2.game.layout;

import com.garriro.race2.model.Rect2;

/**
 * The 312 in both entries matches the card height scaled in RaceModelView.
 */
public final class RaceModelBounds {
    public static final Rect2 modelCardBounds = new Rect2(800, 312, 70, 100);
    public static final Rect2 modelOriginBounds = new Rect2(800, 312, 0, 0);
}
