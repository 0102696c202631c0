package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * Read as width, height, x, y in 533x319 design units.
 */
public final class VipTreatRects {
    public static final Rect2 remainDayRect = new Rect2(180, 45, 350, 5);
    public static final Rect2 closeRect = new Rect2(29, 29, 500, 5);
    public static final Rect2 scrollRect = new Rect2(533, 260, 0, 56);
    public static final Rect2 itemBgRect = new Rect2(503, 66, 0, 4);
    public static final Rect2 goldIconRect = new Rect2(70, 70, 20, 4);
    public static final Rect2 rocketIconRect = new Rect2(37, 66, 220, 6);
    public static final Rect2 goldNumRect = new Rect2(140, 66, 90, 0);
    public static final Rect2 rocketNumRect = new Rect2(100, 66, 270, 0);
    public static final Rect2 titleRect = new Rect2(335, 66, 20, 4);

    public static final Rect2 getButtonRect = new Rect2(99, 51, 384, 12);
    /**
     * The done button centres almost where the get button does. Centre x is 396 + 37 = 433 against
     * 384 + 49.5, and centre y is 37 against 12 + 25.5.
     */
    public static final Rect2 doneButtonRect = new Rect2(74, 74, 396, 0);

}
