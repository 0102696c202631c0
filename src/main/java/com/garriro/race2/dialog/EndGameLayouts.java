package com.garriro.race2.dialog;

import com.garriro.race2.model.DesignRect;

/**
 * 终点界面布局图
 */
public final class EndGameLayouts {
	/** 奖杯 */
	public static final DesignRect cupRect = new DesignRect(223, 179, 288, 3);
	/** 判定图片 */
	public static final DesignRect rankingRect = new DesignRect(202, 99, 300, 134);
	/** 再接再厉图片 */
	public static final DesignRect persistentEffortsRect = new DesignRect(262, 72, 269, 55);
	/** 当前排名 */
	public static final DesignRect curRankingRect = new DesignRect(104, 23, 200, 252);
	/** 当前时间 */
	public static final DesignRect curTimeRect = new DesignRect(457, 37, 349, 244);
	/** 当前奖励 */
	public static final DesignRect curAwardRect = new DesignRect(104, 23, 201, 287);
	/** 金币 */
	public static final DesignRect goldCoinRect = new DesignRect(38, 38, 346, 282);
	/** 当前奖励 */
	public static final DesignRect curAwardTextRect = new DesignRect(427, 32, 383, 279);
	/** 下一个奖励 */
	public static final DesignRect nextAwardRect = new DesignRect(104, 23, 201, 325);
	/** 下一个金币 */
	public static final DesignRect nextCoinRect = new DesignRect(38, 38, 346, 318);
	/** 下一个金币 */
	public static final DesignRect nextCoinSmallRect = new DesignRect(38, 29, 346, 321);
	/** 下一个 */
	public static final DesignRect nextAwardTextRect = new DesignRect(427, 32, 383, 318);
	/** 下一个 */
	public static final DesignRect nextCoinTextRect = new DesignRect(427, 32, 418, 316);
	/** 下一个比赛 */
	public static final DesignRect nextGameRect = new DesignRect(65, 25, 516, 325);
	/** 返回 */
	public static final DesignRect goBackRect = new DesignRect(135, 61, 88, 383);
	/** 重新开始 */
	public static final DesignRect restartRect = new DesignRect(135, 61, 333, 383);
	/** 下一个比赛 */
	public static final DesignRect nextGameButtonRect = new DesignRect(135, 61, 578, 383);
	/** 保级图片 */
	public static final DesignRect maintainImageRect = new DesignRect(144, 52, 655, 315);
	/** 保级提示界面 */
	public static final DesignRect lightLayoutRect = new DesignRect(144, 52, 655, 315);
	/** 闪光	 */
	public static final DesignRect lightRect = new DesignRect(66, 52, 0, 0);
	/** 新纪录界面 */
	public static final DesignRect newRecordRect = new DesignRect(82, 26, 505, 250);
	/** 多倍金币图片 */
	public static final DesignRect multiGoldRect = new DesignRect(120,30,500,280);
}
