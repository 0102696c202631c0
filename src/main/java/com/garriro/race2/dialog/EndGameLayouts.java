package com.garriro.race2.dialog;

import com.garriro.race2.model.Rect2;

/**
 * 终点界面布局图
 */
public final class EndGameLayouts {
	/** 奖杯 */
	public static final Rect2 cupRect = new Rect2(223, 179, 288, 3);
	/** 判定图片 */
	public static final Rect2 rankingRect = new Rect2(202, 99, 300, 134);
	/** 再接再厉图片 */
	public static final Rect2 persistentEffortsRect = new Rect2(262, 72, 269, 55);
	/** 当前排名 */
	public static final Rect2 curRankingRect = new Rect2(104, 23, 200, 252);
	/** 当前时间 */
	public static final Rect2 curTimeRect = new Rect2(457, 37, 349, 244);
	/** 当前奖励 */
	public static final Rect2 curAwardRect = new Rect2(104, 23, 201, 287);
	/** 金币 */
	public static final Rect2 goldCoinRect = new Rect2(38, 38, 346, 282);
	/** 当前奖励 */
	public static final Rect2 curAwardTextRect = new Rect2(427, 32, 383, 279);
	/** 下一个奖励 */
	public static final Rect2 nextAwardRect = new Rect2(104, 23, 201, 325);
	/** 下一个金币 */
	public static final Rect2 nextCoinRect = new Rect2(38, 38, 346, 318);
	/** 下一个金币 */
	public static final Rect2 nextCoinSmallRect = new Rect2(38, 29, 346, 321);
	/** 下一个 */
	public static final Rect2 nextAwardTextRect = new Rect2(427, 32, 383, 318);
	/** 下一个 */
	public static final Rect2 nextCoinTextRect = new Rect2(427, 32, 418, 316);
	/** 下一个比赛 */
	public static final Rect2 nextGameRect = new Rect2(65, 25, 516, 325);
	/** 返回 */
	public static final Rect2 goBackRect = new Rect2(135, 61, 88, 383);
	/** 重新开始 */
	public static final Rect2 restartRect = new Rect2(135, 61, 333, 383);
	/** 下一个比赛 */
	public static final Rect2 nextGameButtonRect = new Rect2(135, 61, 578, 383);
	/** 保级图片 */
	public static final Rect2 maintainImageRect = new Rect2(144, 52, 655, 315);
	/** 保级提示界面 */
	public static final Rect2 lightLayoutRect = new Rect2(144, 52, 655, 315);
	/** 闪光	 */
	public static final Rect2 lightRect = new Rect2(66, 52, 0, 0);
	/** 新纪录界面 */
	public static final Rect2 newRecordRect = new Rect2(82, 26, 505, 250);
	/** 多倍金币图片 */
	public static final Rect2 multiGoldRect = new Rect2(120,30,500,280);
}
