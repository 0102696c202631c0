/*
 * Fixed rectangles, four numbers each, for every positioned view of the driver detail dialog.
 * DriverUpgradeDialog.layoutViews passes each one with its view to layoutScaler.applyRect. They
 * are grouped into stat labels, current values, arrows, next-level values, buttons and their
 * labels, the max-level image, the coin price and the discount badges. Changing a number here
 * moves or resizes exactly one view.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

public final class DriverDialogLayout {
	public static final DesignRect driverNoRect = new DesignRect(100, 30, 44, 3);
	public static final DesignRect titleRect = new DesignRect(110, 30, 340, 3);
	public static final DesignRect headPicRect = new DesignRect(154, 161, 16, 74);
	public static final DesignRect levelRect = new DesignRect(120, 30, 33, 35);
	/**
	 * Stat rows step by 30 in the fourth argument, running 76, 106, 136, 166 and 196 from road
	 * bonus to missile efficiency.
	 */
	public static final DesignRect roadBonusRect = new DesignRect(120, 30, 228, 76);
	public static final DesignRect repairCostRect = new DesignRect(120, 30, 228, 106);
	public static final DesignRect integralRect = new DesignRect(120, 30, 228, 136);
	public static final DesignRect accelerateTimeRect = new DesignRect(120, 30, 228, 166);
	public static final DesignRect missileEfficiencyRect = new DesignRect(120, 30, 228, 196);
	
	/**
	 * The current-value column reuses each label's fourth argument, so a new stat row needs a
	 * rectangle in every column at the next step, 226.
	 */
	public static final DesignRect roadBonusBeforeRect = new DesignRect(80, 30, 338, 76);
	public static final DesignRect repairCostBeforeRect = new DesignRect(80, 30, 338, 106);
	public static final DesignRect integralBeforeRect = new DesignRect(80, 30, 338, 136);
	public static final DesignRect accelerateTimeBeforeRect = new DesignRect(80, 30, 338, 166);
	public static final DesignRect missileEfficiencyBeforeRect = new DesignRect(80, 30, 338, 196);
	
	/**
	 * Arrow and next-level rectangles run 0 to 120 in the fourth argument, which is the label rows
	 * minus 76, the fourth argument of innerLayoutRect. arrowRect5 at 120 shares its row with
	 * missileEfficiencyAfterRect.
	 */
	public static final DesignRect arrowRect5 = new DesignRect(72, 25, 0, 120);
	public static final DesignRect arrowRect4 = new DesignRect(72, 25, 0, 90);
	public static final DesignRect arrowRect3 = new DesignRect(72, 25, 0, 60);
	public static final DesignRect arrowRect2 = new DesignRect(72, 25, 0, 30);
	public static final DesignRect arrowRect1 = new DesignRect(72, 25, 0, 0);
	
	public static final DesignRect roadBonusAfterRect = new DesignRect(80, 30, 82, 0);
	public static final DesignRect repairCostAfterRect = new DesignRect(80, 30, 82, 30);
	public static final DesignRect integralAfterRect = new DesignRect(80, 30, 82, 60);
	public static final DesignRect accelerateTimeAfterRect = new DesignRect(80, 30, 82, 90);
	public static final DesignRect missileEfficiencyAfterRect = new DesignRect(80, 30, 82, 120);
	
	/**
	 * All three buttons share 269 as the fourth argument and differ only in the third: back 25,
	 * upgrade 195, full level 444.
	 */
	public static final DesignRect upgradeButtonRect = new DesignRect(135, 41, 195, 269);
	public static final DesignRect upgradeFullButtonRect = new DesignRect(135, 41, 444, 269);
	public static final DesignRect backButtonRect = new DesignRect(135, 41, 25, 269);
	
	public static final DesignRect  upgradeTextRect = new DesignRect(50, 41, 277, 269);
	public static final DesignRect  upgradeFullTextRect = new DesignRect(120, 30, 452, 271);
	public static final DesignRect  backTextRect = new DesignRect(80, 30, 55, 271);

	
	/**
	 * Used by the max-level image that refreshDisplay shows in place of innerLayout at level 10 or
	 * more.
	 */
	public static final DesignRect fullLevelRect = new DesignRect(302, 110, 298, 67);

	public static final DesignRect innerLayoutRect = new DesignRect(300, 300, 420, 76);
	
	public static final DesignRect coinIconRect = new DesignRect(18, 18, 200, 280);
	public static final DesignRect coinNumRect = new DesignRect(60, 41, 217, 269);
	
	/**
	 * Badges 01 and 02 differ only in the third argument, 290 versus 541. Each text rectangle is 2
	 * smaller in the second argument and 4 smaller in the fourth than its image.
	 */
	public static final DesignRect discountRect01 = new DesignRect(45, 24, 290,249);
	public static final DesignRect discountRect02 = new DesignRect(45, 24, 541, 249);
	public static final DesignRect discountTextRect01 = new DesignRect(45, 22, 290,245);
	public static final DesignRect discountTextRect02 = new DesignRect(45, 22, 541, 245);
}
