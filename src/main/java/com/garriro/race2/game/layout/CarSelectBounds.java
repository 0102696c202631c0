/*
 * Fixed design-unit rectangles for the car selection screen. CarSelectView hands each one to
 * ScreenUtil.layoutView, which scales it to the device and positions the matching widget. Every
 * field is static and final, so all readers share the same references.
 */
package com.garriro.race2.game.layout;

import com.garriro.race2.model.DesignRect;

public final class CarSelectBounds {
    public static final DesignRect carPanelBounds = new DesignRect(446, 297, 73, 140);
    /**
     * The two arrows share their first, second and fourth values and differ only in the third, 520
     * against 32.
     */
    public static final DesignRect rightArrowBounds = new DesignRect(34, 50, 520, 249);
    public static final DesignRect leftArrowBounds = new DesignRect(34, 50, 32, 249);
    public static final DesignRect carListBounds = new DesignRect(400, 13, 134, 73);

    public static final DesignRect attrBackgroundBounds = new DesignRect(200, 315, 577, 72);
    public static final DesignRect attrTitleBounds = new DesignRect(81, 19, 582, 82);
    public static final DesignRect haveGotBounds = new DesignRect(81, 29, 704, 108);
    public static final DesignRect carNameBounds = new DesignRect(90, 32, 582, 140);
    public static final DesignRect carLevelBounds = new DesignRect(38, 32, 668, 140);
    public static final DesignRect carLevelBadgeBounds = new DesignRect(29, 25, 705, 148);

    public static final DesignRect levelStarBounds = new DesignRect(200, 40, 582, 172);

    /**
     * Each stat bar and its text share the first and third values. The text is 2 larger in the
     * second value and 3 smaller in the fourth, e.g. 12 and 219 against 14 and 216. The four pairs
     * step by 25 in the fourth value: 219, 244, 269, 294.
     */
    public static final DesignRect addSpeedBarBounds = new DesignRect(119, 12, 650, 219);
    public static final DesignRect addSpeedTextBounds = new DesignRect(119, 14, 650, 216);
    public static final DesignRect manipulatBarBounds = new DesignRect(119, 12, 650, 244);
    public static final DesignRect manipulatTextBounds = new DesignRect(119, 14, 650, 241);
    public static final DesignRect maxSpeedBarBounds = new DesignRect(119, 12, 650, 269);
    public static final DesignRect maxSpeedTextBounds = new DesignRect(119, 14, 650, 266);
    public static final DesignRect degreeWearBarBounds = new DesignRect(119, 12, 650, 294);
    public static final DesignRect degreeWearTextBounds = new DesignRect(119, 14, 650, 291);

    public static final DesignRect carInfoBounds = new DesignRect(800, 480, 0, 0);

    /**
     * The button and price text share 46 and 325. The coin lies 5 further on in the third value
     * and 8 further in the fourth.
     */
    public static final DesignRect actionButtonBounds = new DesignRect(136, 46, 615, 325);
    public static final DesignRect priceTextBounds = new DesignRect(106, 46, 645, 325);
    public static final DesignRect coinBounds = new DesignRect(29, 29, 620, 333);


    /**
     * CarSelectView applies sideBounds to carDriverBadgeIcon, while carDriverBadgeBounds goes to
     * carDriverBadge.
     */
    public static final DesignRect sideBounds = new DesignRect(27, 92, 0, 99);
    /**
     * The driver and repair icons are both 63 by 63 at 91 in the fourth value, and each badge sits
     * 66 further on, at 157.
     */
    public static final DesignRect carDriverBounds = new DesignRect(63, 63, 495, 91);
    public static final DesignRect carDriverBadgeBounds = new DesignRect(41, 18, 506, 157);
    public static final DesignRect repairBounds = new DesignRect(63, 63, 429, 91);
    public static final DesignRect repairBadgeBounds = new DesignRect(41, 18, 437, 157);
    public static final DesignRect glowBounds = new DesignRect(160, 160, 0, -20);
    public static final DesignRect discountIconBounds = new DesignRect(45, 24, 715, 306);
    public static final DesignRect discountTextBounds = new DesignRect(45, 22, 715, 302);
}
