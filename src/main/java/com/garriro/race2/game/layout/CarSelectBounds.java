package com.garriro.race2.game.layout;

import com.garriro.race2.model.Rect2;

/**
 * Fixed placements for CarSelectView in unscaled design units. ScreenUtil.applyBounds scales them
 * to the device.
 */
public final class CarSelectBounds {
    public static final Rect2 carPanelBounds = new Rect2(446, 297, 73, 140);
    public static final Rect2 rightArrowBounds = new Rect2(34, 50, 520, 249);
    public static final Rect2 leftArrowBounds = new Rect2(34, 50, 32, 249);
    public static final Rect2 carListBounds = new Rect2(400, 13, 134, 73);

    public static final Rect2 attrBackgroundBounds = new Rect2(200, 315, 577, 72);
    public static final Rect2 attrTitleBounds = new Rect2(81, 19, 582, 82);
    public static final Rect2 haveGotBounds = new Rect2(81, 29, 704, 108);
    public static final Rect2 carNameBounds = new Rect2(90, 32, 582, 140);
    public static final Rect2 carLevelBounds = new Rect2(38, 32, 668, 140);
    public static final Rect2 carLevelBadgeBounds = new Rect2(29, 25, 705, 148);

    public static final Rect2 levelStarBounds = new Rect2(200, 40, 582, 172);

    /**
     * Each stat row pairs a bar with a text entry. The text shares the bar's first and third
     * values, its second is 2 larger, and its fourth is 3 smaller. Rows step by 25 in the fourth
     * value: 219, 244, 269, 294.
     */
    public static final Rect2 addSpeedBarBounds = new Rect2(119, 12, 650, 219);
    public static final Rect2 addSpeedTextBounds = new Rect2(119, 14, 650, 216);
    public static final Rect2 manipulatBarBounds = new Rect2(119, 12, 650, 244);
    public static final Rect2 manipulatTextBounds = new Rect2(119, 14, 650, 241);
    public static final Rect2 maxSpeedBarBounds = new Rect2(119, 12, 650, 269);
    public static final Rect2 maxSpeedTextBounds = new Rect2(119, 14, 650, 266);
    public static final Rect2 degreeWearBarBounds = new Rect2(119, 12, 650, 294);
    public static final Rect2 degreeWearTextBounds = new Rect2(119, 14, 650, 291);

    public static final Rect2 carInfoBounds = new Rect2(800, 480, 0, 0);

    public static final Rect2 actionButtonBounds = new Rect2(136, 46, 615, 325);
    public static final Rect2 priceTextBounds = new Rect2(106, 46, 645, 325);
    public static final Rect2 coinBounds = new Rect2(29, 29, 620, 333);


    /**
     * The driver and repair groups share their first, second and fourth values and differ only in
     * the third.
     */
    public static final Rect2 sideBounds = new Rect2(27, 92, 0, 99);
    public static final Rect2 carDriverBounds = new Rect2(63, 63, 495, 91);
    public static final Rect2 carDriverBadgeBounds = new Rect2(41, 18, 506, 157);
    public static final Rect2 repairBounds = new Rect2(63, 63, 429, 91);
    public static final Rect2 repairBadgeBounds = new Rect2(41, 18, 437, 157);
    public static final Rect2 glowBounds = new Rect2(160, 160, 0, -20);
    public static final Rect2 discountIconBounds = new Rect2(45, 24, 715, 306);
    public static final Rect2 discountTextBounds = new Rect2(45, 22, 715, 302);
}
