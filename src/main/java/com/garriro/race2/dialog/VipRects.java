/*
 * Shared constant DesignRect values for the close, week-get, month-get and locked controls; the
 * last three differ only in their third argument.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

public final class VipRects {
    public static final DesignRect closeRect = new DesignRect(28, 28, 343, 5);
    public static final DesignRect weekGetRect = new DesignRect(116, 39, 39, 161);
    public static final DesignRect monthGetRect = new DesignRect(116, 39, 217, 161);
    public static final DesignRect lockedRect = new DesignRect(116, 39, 130, 161);
}
