/*
 * Shared constant DesignRect values for the remaining-days label, close button, scroll area and
 * the parts of each item row, static and final so every user reads the same layout.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

public final class VipTreatRects {
    public static final DesignRect remainDayRect = new DesignRect(180, 45, 350, 5);
    public static final DesignRect closeRect = new DesignRect(29, 29, 500, 5);
    public static final DesignRect scrollRect = new DesignRect(533, 260, 0, 56);
    public static final DesignRect itemBgRect = new DesignRect(503, 66, 0, 4);
    public static final DesignRect goldIconRect = new DesignRect(70, 70, 20, 4);
    public static final DesignRect rocketIconRect = new DesignRect(37, 66, 220, 6);
    public static final DesignRect goldNumRect = new DesignRect(140, 66, 90, 0);
    public static final DesignRect rocketNumRect = new DesignRect(100, 66, 270, 0);
    public static final DesignRect titleRect = new DesignRect(335, 66, 20, 4);

    /**
     * The get and done buttons use rectangles that differ in all four arguments.
     */
    public static final DesignRect getButtonRect = new DesignRect(99, 51, 384, 12);
    public static final DesignRect doneButtonRect = new DesignRect(74, 74, 396, 0);

}
