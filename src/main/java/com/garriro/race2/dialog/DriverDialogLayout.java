package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * Placement rects in the 605×329 design units used by layoutViews.
 */
public final class DriverDialogLayout {
	public static final Rect2 driverNoRect = new Rect2(100, 30, 44, 3);
	public static final Rect2 titleRect = new Rect2(110, 30, 340, 3);
	public static final Rect2 headPicRect = new Rect2(154, 161, 16, 74);
	public static final Rect2 levelRect = new Rect2(120, 30, 33, 35);
	/**
	 * Stat rows step by 30 from 76 to 196; the label, before and after columns share these rows.
	 */
	public static final Rect2 roadBonusRect = new Rect2(120, 30, 228, 76);
	public static final Rect2 repairCostRect = new Rect2(120, 30, 228, 106);
	public static final Rect2 integralRect = new Rect2(120, 30, 228, 136);
	public static final Rect2 accelerateTimeRect = new Rect2(120, 30, 228, 166);
	public static final Rect2 missileEfficiencyRect = new Rect2(120, 30, 228, 196);
	
	public static final Rect2 roadBonusBeforeRect = new Rect2(80, 30, 338, 76);
	public static final Rect2 repairCostBeforeRect = new Rect2(80, 30, 338, 106);
	public static final Rect2 integralBeforeRect = new Rect2(80, 30, 338, 136);
	public static final Rect2 accelerateTimeBeforeRect = new Rect2(80, 30, 338, 166);
	public static final Rect2 missileEfficiencyBeforeRect = new Rect2(80, 30, 338, 196);
	
	/**
	 * Arrow and after rects start at 0 and step by 30. They line up with the stat rows only inside
	 * innerLayout, whose rect starts at 76, so arrow 5 at 120 meets the row at 196.
	 */
	public static final Rect2 arrowRect5 = new Rect2(72, 25, 0, 120);
	public static final Rect2 arrowRect4 = new Rect2(72, 25, 0, 90);
	public static final Rect2 arrowRect3 = new Rect2(72, 25, 0, 60);
	public static final Rect2 arrowRect2 = new Rect2(72, 25, 0, 30);
	public static final Rect2 arrowRect1 = new Rect2(72, 25, 0, 0);
	
	public static final Rect2 roadBonusAfterRect = new Rect2(80, 30, 82, 0);
	public static final Rect2 repairCostAfterRect = new Rect2(80, 30, 82, 30);
	public static final Rect2 integralAfterRect = new Rect2(80, 30, 82, 60);
	public static final Rect2 accelerateTimeAfterRect = new Rect2(80, 30, 82, 90);
	public static final Rect2 missileEfficiencyAfterRect = new Rect2(80, 30, 82, 120);
	
	public static final Rect2 upgradeButtonRect = new Rect2(135, 41, 195, 269);
	public static final Rect2 upgradeFullButtonRect = new Rect2(135, 41, 444, 269);
	public static final Rect2 backButtonRect = new Rect2(135, 41, 25, 269);
	
	public static final Rect2  upgradeTextRect = new Rect2(50, 41, 277, 269);
	public static final Rect2  upgradeFullTextRect = new Rect2(120, 30, 452, 271);
	public static final Rect2  backTextRect = new Rect2(80, 30, 55, 271);

	
	public static final Rect2 fullLevelRect = new Rect2(302, 110, 298, 67);

	public static final Rect2 innerLayoutRect = new Rect2(300, 300, 420, 76);
	
	public static final Rect2 coinIconRect = new Rect2(18, 18, 200, 280);
	public static final Rect2 coinNumRect = new Rect2(60, 41, 217, 269);
	
	/**
	 * Discount badges sit over the upgrade and full-level buttons: 290 falls within 195–330 and
	 * 541 within 444–579.
	 */
	public static final Rect2 discountRect01 = new Rect2(45, 24, 290,249);
	public static final Rect2 discountRect02 = new Rect2(45, 24, 541, 249);
	public static final Rect2 discountTextRect01 = new Rect2(45, 22, 290,245);
	public static final Rect2 discountTextRect02 = new Rect2(45, 22, 541, 245);
}
