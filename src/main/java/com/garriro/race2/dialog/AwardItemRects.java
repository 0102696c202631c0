/*
 * Holds the fixed design-space rectangles that DayAwardItemView scales to place a daily-award
 * card's background, up to four prop icons and their count labels.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

public final class AwardItemRects {

	public static final DesignRect itemRect = new DesignRect(96, 139, 0, 0);// 背景图片
	
	/**
	 * The plain prop and count rects lay out three items and give the starting layout for all four
	 * slots. The sets prefixed two and one replace them when a card holds two items or one.
	 */
	public static final DesignRect prop1Rect = new DesignRect(34, 41, 10, 15);// 第一张道具的位置
	public static final DesignRect twoProp1Rect = new DesignRect(34, 41, 10, 20);// 2张道具中第一张
	public static final DesignRect oneProp1Rect = new DesignRect(34, 41, 33, 35);// 1张道具中第一张
	public static final DesignRect prop2Rect = new DesignRect(34, 41, 10, 54);// 第二张道具的位置
	public static final DesignRect twoProp2Rect = new DesignRect(34, 41, 10, 75);// 2张道具中第二张
	public static final DesignRect prop3Rect = new DesignRect(34, 41, 10, 90);// 第三张道具的位置
	/**
	 * Used only by the starting layout, since no item count moves the fourth slot.
	 */
	public static final DesignRect prop4Rect = new DesignRect(34, 41, 10, 86);// 第四张道具的位置

	public static final DesignRect count1Rect = new DesignRect(50, 30, 39, 20);// 第一张道具的数量
	public static final DesignRect twoCount1Rect = new DesignRect(50, 30, 39, 30);// 2张道具中第一张的数量
	public static final DesignRect oneCount1Rect = new DesignRect(98, 30, 0, 75);// 1张道具第一张的数量
	public static final DesignRect count2Rect = new DesignRect(50, 30, 39, 62);// 第二张道具的数量
	public static final DesignRect twoCount2Rect = new DesignRect(50, 30, 39, 80);// 2张道具中第二张的数量
	public static final DesignRect count3Rect = new DesignRect(50, 30, 39, 100);// 第三张道具的数量
	public static final DesignRect count4Rect = new DesignRect(50, 30, 39, 100);// 第四张道具的数量
}
