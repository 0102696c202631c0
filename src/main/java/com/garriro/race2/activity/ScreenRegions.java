/*
 * Shared DesignRect constants that describe fixed screen areas. screenRegion holds 800, 480, 0, 0,
 * and every other region is given in the same four-number form.
 */
package com.garriro.race2.activity;

import com.garriro.race2.model.DesignRect;

public final class ScreenRegions {
    public static final DesignRect badgeRegion = new DesignRect(170, 71, 14, 48);
    public static final DesignRect screenRegion = new DesignRect(800, 480, 0, 0);
    public static final DesignRect footerRegion = new DesignRect(140, 50, 0, 430);
    /**
     * The six slots share the values 222 and 118 and differ only in the last pair. Slots one to
     * three sit at 143 and slots four to six at 263. On that lower row the x order is four, six,
     * five (174, 354, 534), not slot-number order.
     */
    public static final DesignRect slotOneRegion = new DesignRect(222, 118, 54, 143);
    public static final DesignRect slotTwoRegion = new DesignRect(222, 118, 234, 143);
    public static final DesignRect slotThreeRegion = new DesignRect(222, 118, 414, 143);
    public static final DesignRect slotFourRegion = new DesignRect(222, 118, 174, 263);
    public static final DesignRect slotFiveRegion = new DesignRect(222, 118, 534, 263);
    public static final DesignRect slotSixRegion = new DesignRect(222, 118, 354, 263);
}
