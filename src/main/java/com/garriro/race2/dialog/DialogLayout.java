/*
 * Holds the fixed DesignRect values that FeeAlertDialog.layoutViews hands to the scaler to place
 * its close, confirm, cancel, message, checkbox and service views.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

public final class DialogLayout {

	/**
	 * The last argument 26 - 1 evaluates to 25.
	 */
	public static final DesignRect closeRect = new DesignRect(47, 47, 471, 26 - 1);
	
	public static final DesignRect confirmRect = new DesignRect(135, 61, 105, 306);
	
	public static final DesignRect cancelRect = new DesignRect(135, 61, 345, 306 );
	
	public static final DesignRect messageRect = new DesignRect(300, 230, 222, 73);
	
	public static final DesignRect alipayRect = new DesignRect(160, 50, 390, 250);
	
	public static final DesignRect serviceRect = new DesignRect(45, 41, 10, 320);

}
