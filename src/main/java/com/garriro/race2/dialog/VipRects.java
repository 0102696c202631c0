package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * Read as width, height, x, y in 376x219 design units. lockedRect x is 130 = (376 - 116) / 2.
 */
public final class VipRects {
    public static final Rect2 closeRect = new Rect2(28, 28, 343, 5);
    public static final Rect2 weekGetRect = new Rect2(116, 39, 39, 161);
    public static final Rect2 monthGetRect = new Rect2(116, 39, 217, 161);
    public static final Rect2 lockedRect = new Rect2(116, 39, 130, 161);
}
