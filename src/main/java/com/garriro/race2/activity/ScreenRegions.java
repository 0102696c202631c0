package com.garriro.race2.activity;

import com.garriro.race2.model.Rect2;

public final class ScreenRegions {
    public static final Rect2 badgeRegion = new Rect2(170, 71, 14, 48);
    public static final Rect2 screenRegion = new Rect2(800, 480, 0, 0);
    public static final Rect2 footerRegion = new Rect2(140, 50, 0, 430);
    public static final Rect2 slotOneRegion = new Rect2(222, 118, 54, 143);
    public static final Rect2 slotTwoRegion = new Rect2(222, 118, 234, 143);
    public static final Rect2 slotThreeRegion = new Rect2(222, 118, 414, 143);
    public static final Rect2 slotFourRegion = new Rect2(222, 118, 174, 263);
    public static final Rect2 slotFiveRegion = new Rect2(222, 118, 534, 263);
    public static final Rect2 slotSixRegion = new Rect2(222, 118, 354, 263);
}
