/*
 * Builds the driver detail dialog from GameState.getDrivers()[position]. It lays out the views
 * from DriverDialogLayout through the shared ScreenScaler and keeps them in step with the driver's
 * level and any month-card discount. Both upgrade buttons go through tryUpgrade. That method
 * stores the discounted price in pendingPrice and, when coins fall short, picks a coin-pack car,
 * records in goldSufficient whether diamonds cover it, and either shows a fee dialog or calls
 * onUpgradeRequested directly. onUpgradeRequested then spends diamonds or sends a shop request
 * whose result returns through UpgradeResultListener.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.race2.ui.BaseDialog;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.Driver;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.ScreenScaler;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

/**
 * Detail dialog for one driver. It shows current and next-level stats with upgrade, full-level and
 * back buttons. Upgrades are paid in cash, and when cash is short the dialog falls back to buying
 * through a car from getCoinPackForAmount.
 */
public class DriverUpgradeDialog extends BaseDialog {

	View absoluteLayout;

	AbsoluteLayout innerLayout;

	TextView titleText;
	
	TextView driverNoText;
	ImageView headPicImage;
	TextView levelText;
	/**
	 * The five stat label views and titleText are only positioned and sized in layoutViews; their
	 * text is never set here.
	 */
	TextView roadBonusText;
	TextView repairCostText;
	TextView integralText;
	TextView accelerateTimeText;
	TextView missileEfficiencyText;
	
	/**
	 * Current-level values, rewritten by bindBaseStats on every refreshDisplay.
	 */
	TextView roadBonusBeforeText;
	TextView repairCostBeforeText;
	TextView integralBeforeText;
	TextView accelerateTimeBeforeText;
	TextView missileEfficiencyBeforeText;
	
	ImageView arrowImage1;
	ImageView arrowImage2;
	ImageView arrowImage3;
	ImageView arrowImage4;
	ImageView arrowImage5;
	
	/**
	 * Next-level values are written only by bindExtraStats, so they keep their last text once the
	 * driver reaches level 10.
	 */
	TextView roadBonusAfterText;
	TextView repairCostAfterText;
	TextView integralAfterText;
	TextView accelerateTimeAfterText;
	TextView missileEfficiencyAfterText;
	
	ImageView upgradeButton;
	ImageView backButton;
	
	ImageView upgradeFullButton;
	TextView  backText;
	TextView  upgradeText;
	TextView  upgradeFullText;

	/**
	 * Made visible instead of innerLayout and the upgrade controls when the level is 10 or more.
	 */
	ImageView fullLevelImage;
	
	ImageView coinIcon;
	TextView coinNumText;
	
	/**
	 * The price last passed to tryUpgrade; the confirm listeners read it back after the fee dialog
	 * closes.
	 */
	int pendingPrice = 0;
	/** 司机的信息 */
	Driver driver;
	/** 金币池对应的赛车 **/
	CarInfo carInfo;

	ImageView discountImage01;
	ImageView discountImage02;
	TextView discountText01;
	TextView discountText02;
	
	/**
	 * Index into GameState.getDrivers(); GoldUpgradeListener also passes it to the driver store's
	 * upgradeDriver.
	 */
	int driverIndex;

	/**
	 * Receives the negative of the coins paid after a completed coin upgrade, for example -500 for
	 * a price of 500.
	 */
	ResultListener upgradeListener;
	/** 点击升级永久满级时为真 **/
	boolean fullLevelTapped;
	
	/**
	 * confirmListener is attached to the shortfall fee dialog and coinConfirmListener to the
	 * full-level purchase dialog. Both read this dialog's fields only when confirmed.
	 */
	ConfirmCallback confirmListener = new ConfirmUpgradeListener(this);
	ConfirmCallback coinConfirmListener = new GoldUpgradeListener(this);
	/**
	 * True when the diamond balance covers the diamond price of carInfo. It is set in tryUpgrade's
	 * shortfall branch and read by onUpgradeRequested to choose between spending diamonds and
	 * sending a shop request.
	 */
	private boolean goldSufficient = false;
	private Context context;
	GameCallback tracker;
	/** The shared scaler under the name this dialog's layout code uses. */
	private final ScreenScaler layoutScaler = ScreenScaler.getInstance(getContext());

	public DriverUpgradeDialog(Context context, int position, GameCallback tracker) {
		super(context, R.layout.dialog_driver_detail_info,
				R.style.l_alert_dialog_DialogAlert);
		
		this.driverIndex = position;

		// context must be stored before setupDriver, because refreshDisplay inside it reads this
		// field to format the discount text.
		this.context = context;

		this.tracker = tracker;

		setupDriver(context, position);
	}
	
	
	
	/**
	 * Redraws from the current driver and month-card state; it does nothing when driver is null.
	 * It runs at setup, after applyUpgrade and after a full-level confirm. At level 10 or more it
	 * binds only current stats, hides the inner layout, both upgrade buttons, their labels and the
	 * coin price, and shows fullLevelImage. Below 10 it also binds next-level values. layoutViews
	 * runs again in both branches.
	 */
	final void refreshDisplay() {
		final float discountRatio = GameState.getMonthCardDiscount(GameState.getMonthCardStore().getCardType()); 
		if (driver != null) {
			if (driver.getLevel() >= 10) {
				bindBaseStats();
				fullLevelImage.setVisibility(View.VISIBLE);
				innerLayout.setVisibility(View.GONE);
				upgradeButton.setVisibility(View.GONE);
				upgradeFullButton.setVisibility(View.GONE);
				coinIcon.setVisibility(View.GONE);
				coinNumText.setVisibility(View.GONE);
				upgradeText.setVisibility(View.GONE);
				upgradeFullText.setVisibility(View.GONE);
				layoutViews();
			}else {
				bindBaseStats();
			    bindExtraStats();
				layoutViews();
			}
			// Badges are made visible first and hidden again unless every check passes: a month
			// card in the config, a non-empty user id, level below 10, an active card, and a ratio
			// strictly between 0 and 1. A ratio of exactly 0 or 1 hides them.
			discountImage01.setVisibility(View.VISIBLE);
			discountImage02.setVisibility(View.VISIBLE);
			discountText01.setVisibility(View.VISIBLE);
			discountText02.setVisibility(View.VISIBLE);
			if (GameState.getGameConfig().getMonthCard() == null || "".equals(GameState.getGameConfig().getUserId()) || driver.getLevel() >= 10 || !GameState.isMonthCardActive() || discountRatio <= 0 || discountRatio >= 1) {
				discountImage01.setVisibility(View.GONE);
				discountImage02.setVisibility(View.GONE);
				discountText01.setVisibility(View.GONE);
				discountText02.setVisibility(View.GONE);
			}
			else {
				// The badge number is the ratio times ten, truncated, so 0.85 gives 8.5 and then
				// 8. Both badges show the same text.
				discountText01.setText(Html.fromHtml(context.getResources().getString(R.string.discount_num, (int) (discountRatio * 10))));
				discountText02.setText(Html.fromHtml(context.getResources().getString(R.string.discount_num, (int) (discountRatio * 10))));
			}
		}	
	}	
	
	
	/**
	 * The price comes from onUpgradeRequested. The success dialog appears
	 * only when claimFirstChargeWithListener returns false; the callback is registered after that
	 * call either way.
	 */
	void showUpgradePrompt(final int price, CarInfo carInfo) {
		final ShopPurchaseDialogs shop = new ShopPurchaseDialogs(context);
		boolean canClaim = shop.claimFirstChargeWithListener(carInfo, null);
		shop.setCallback(new UpgradePromptListener(this, carInfo, price));
		if (!canClaim)
			shop.showDiamondBuySuccess();
	}

	/**
	 * Runs after the shortfall fee dialog is confirmed, or straight from tryUpgrade when no fee
	 * dialog is shown, in which case feeDialog is null. With goldSufficient it charges diamonds
	 * and shows the upgrade prompt. Otherwise it sends a shop request for carInfo's price and
	 * hands the result to UpgradeResultListener.
	 */
	final void onUpgradeRequested(int price, CarInfo carInfo, final FeeAlertDialog feeDialog) {
		if (goldSufficient) {
			// Diamonds are charged for the coin-pack car's price, not for the upgrade price passed
			// in; price itself is only forwarded to showUpgradePrompt.
			GameState.useDiamonds(GameState.getDiamondPrice(carInfo.getPrice()), true);
			showUpgradePrompt(price, carInfo);
		} 
		else {
			final ShopPurchaseDialogs shop = new ShopPurchaseDialogs(context);
			shop.setCallback(new UpgradeResultListener(this, price,
					carInfo, feeDialog));

			// A null feeDialog counts as not Alipay and sends request 43; only a checked Alipay
			// option sends 143.
			final boolean isAlipay  = feeDialog != null && feeDialog.isAlipayChecked();
			if (isAlipay) {
				shop.sendRequest(143, carInfo.getPrice());
			} else {
				shop.sendRequest(43, carInfo.getPrice());
			}
		}
	}
	
	private void setupDriver(Context context, int position) {
		// position must be a valid index into GameState.getDrivers(), or construction throws.
		this.driver = GameState.getDrivers()[position];
		// findViews must run first, because layoutViews, bindClickListeners and refreshDisplay all
		// dereference the view fields it fills.
		findViews();
		layoutViews();
		bindClickListeners();
		refreshDisplay();
		getWindow().setWindowAnimations(R.style.multi_dialog_style);
	}
	
	private void bindBaseStats() {
		driverNoText.setText(driver.getNumberLabel());
		headPicImage.setBackgroundResource(driver.getHeadPicRes());
		levelText.setText("当前等级:" + driver.getLevel() + "级");
		roadBonusBeforeText.setText("+" + driver.getRoadBonus() + "%");
		repairCostBeforeText.setText(driver.getRepairCost() + "%");
		integralBeforeText.setText("+" + driver.getIntegral() + "%");
		// Times are shown as stored values divided by 1000, so an accelerate time of 1500 reads
		// 1.5s.
		accelerateTimeBeforeText.setText(driver.getAccelerateTime() / 1000f + "s");
		missileEfficiencyBeforeText.setText(driver.getMissileEfficiency() / 1000f + "s");

		// The coin label shows the discounted single-level price, the same value
		// UpgradeClickListener checks and charges.
		coinNumText.setText(StringUtils.formatNumber(String.valueOf(GameState.applyDiscount(driver.getUpgradePrice(), GameState.getMonthCardStore().getCardType())), 0));
	}
		
	/**
	 * Only called below level 10, and uses the same formats as bindBaseStats for the getNext*
	 * values.
	 */
	private void bindExtraStats() {
		roadBonusAfterText.setText("+" + driver.getNextRoadBonus() + "%");
		repairCostAfterText.setText(driver.getNextRepairCost() + "%");
		integralAfterText.setText("+" + driver.getNextIntegral() + "%");
		accelerateTimeAfterText.setText(driver.getNextAccelerateTime() / 1000f + "s");
		missileEfficiencyAfterText.setText(driver.getNextMissileEfficiency() / 1000f + "s");
	}
	
	
	/** 金币升级成功之后应用新数值 **/
	final void applyUpgrade() {
		if (driver != null) {
			// The next-level values and the discounted cost are read before levelUpFrom changes
			// the level. That way the saved stats and the coins charged match what the dialog
			// showed for this step.
			final int oldLevel = driver.getLevel();
			final int roadBonus = driver.getNextRoadBonus();
			final int repairCost = driver.getNextRepairCost();
			final int integral = driver.getNextIntegral();
			final int accelerateTime = driver.getNextAccelerateTime();
			final int missileEfficiency = driver.getNextMissileEfficiency();
			final int goldCost = GameState.applyDiscount(driver.getUpgradePrice(), GameState.getMonthCardStore().getCardType());
			driver.levelUpFrom(oldLevel);
			driver.setRoadBonus(roadBonus);
			driver.setRepairCost(repairCost);
			driver.setIntegral(integral);
			driver.setAccelerateTime(accelerateTime);
			driver.setMissileEfficiency(missileEfficiency);
			// The driver is saved before the redraw. Coins are deducted last, using the same
			// discounted price UpgradeClickListener already checked and recorded.
			GameState.getDriverStore().saveDriver(driver);
			refreshDisplay();
			//记账
			GameState.useCoins(goldCost, false);
		}
	}

	/**
	 * 判定金币是否足够，不足则弹出不足够提示
	 * @param price	升级价格
	 * @return	金币充足则为真
	 */
	final boolean tryUpgrade(int price) {
		// Returns true only when cash covers the price, and the caller then completes the upgrade.
		// Otherwise the shortfall flow starts here and false is returned.
		pendingPrice = price;
		final long gold = GameState.getCoinAmount();
		boolean cashShort = false;
		// With 300 coins and a price of 500 the shortfall branch runs, pendingPrice stays 500 and
		// false is returned. With 500 or more coins nothing else happens here and true is
		// returned.
		if (gold < price) {
			// getCoinPackForAmount must return a car here, because its level is read without a null
			// check.
			carInfo = GameState.getCoinPackForAmount(price);
			long diamond = GameState.getDiamondAmount();
			// Reset on every shortfall so a previous result cannot carry over.
			goldSufficient = false;
			if (diamond >= GameState
					.getDiamondPrice(carInfo
							.getPrice())) {
			    goldSufficient = true;
			}
			// Without a fee dialog the shortfall goes straight to onUpgradeRequested with a null
			// feeDialog, which then takes the non-Alipay request.
			if (ActivityInit.shouldShowFeeDialog(context)) {
				final FeeAlertDialog feeAlertDialog = new ShopPurchaseDialogs(getContext())
				.showPurchaseDialog(DialogType.UPGRADE_DRIVER_NO_COIN, price, false);
				if (goldSufficient)
				    feeAlertDialog.getConfirmButton().setBackgroundResource(R.drawable.img_fee_confirm2);
				feeAlertDialog.setConfirmCallback(confirmListener);	// 点击确定时回调
			} else {
				onUpgradeRequested(price, carInfo, null);
			}
			cashShort = true;
		}
		return !cashShort;
	}

	/**
	 * Back only dismisses. Both upgrade buttons get listener objects holding this dialog, so they
	 * can read driver and call tryUpgrade.
	 */
	private void bindClickListeners() {
		// 点击“返回”，关闭Dialog
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DriverUpgradeDialog.this.dismiss();
				
			}
		});
		
		// 点击"升级"
		upgradeButton.setOnClickListener(new UpgradeClickListener(this));
		upgradeFullButton.setOnClickListener(new CoinUpgradeClickListener(this));
	}

	/**
	 * Each id must exist in R.layout.dialog_driver_detail_info with the cast type, or the cast
	 * throws ClassCastException.
	 */
	private void findViews() {
		absoluteLayout = findViewById(R.id.abso_layout);
		
		innerLayout = (AbsoluteLayout) findViewById(R.id.absLayout_inner);
		
		titleText = (TextView) findViewById(R.id.tv_title);
		
		driverNoText = (TextView) findViewById(R.id.tv_driver_No);
		headPicImage = (ImageView) findViewById(R.id.img_driver_headPic);
		levelText = (TextView) findViewById(R.id.tv_driver_level);
		roadBonusText = (TextView) findViewById(R.id.tv_road_bonus);
		repairCostText = (TextView) findViewById(R.id.tv_repair_cost);
		integralText = (TextView) findViewById(R.id.tv_integral);
		accelerateTimeText = (TextView) findViewById(R.id.tv_accelerate_time);
		missileEfficiencyText = (TextView) findViewById(R.id.tv_missile_efficiency);
		
		roadBonusBeforeText = (TextView) findViewById(R.id.tv_road_bonus_beforeData);
		repairCostBeforeText = (TextView) findViewById(R.id.tv_repair_cost_beforeData);
		integralBeforeText = (TextView) findViewById(R.id.tv_integral_beforeData);
		accelerateTimeBeforeText = (TextView) findViewById(R.id.tv_accelerate_time_beforeData);
		missileEfficiencyBeforeText = (TextView) findViewById(R.id.tv_missile_efficiency_beforeData);
		
		arrowImage1 = (ImageView) findViewById(R.id.img_arrows_1);
		arrowImage2 = (ImageView) findViewById(R.id.img_arrows_2);
		arrowImage3 = (ImageView) findViewById(R.id.img_arrows_3);
		arrowImage4 = (ImageView) findViewById(R.id.img_arrows_4);
		arrowImage5 = (ImageView) findViewById(R.id.img_arrows_5);
		
		roadBonusAfterText = (TextView) findViewById(R.id.tv_road_bonus_afterData);
		repairCostAfterText = (TextView) findViewById(R.id.tv_repair_cost_afterData);
		integralAfterText = (TextView) findViewById(R.id.tv_integral_afterData);
		accelerateTimeAfterText = (TextView) findViewById(R.id.tv_accelerate_time_afterData);
		missileEfficiencyAfterText = (TextView) findViewById(R.id.tv_missile_efficiency_afterData);
		
		upgradeButton = (ImageView) findViewById(R.id.img_btn_upgrade);
		backButton = (ImageView) findViewById(R.id.img_btn_back);
		
		upgradeFullButton = (ImageView) findViewById(R.id.img_btn_upgradeFull);
		upgradeFullText   = (TextView) findViewById(R.id.tv_upgarde_full);
		
		upgradeText = (TextView) findViewById(R.id.tv_upgrade);
		backText = (TextView) findViewById(R.id.tv_back);
		fullLevelImage = (ImageView) findViewById(R.id.img_full_level);
		
		coinIcon = (ImageView) findViewById(R.id.img_upgrade_coin);
		coinNumText = (TextView) findViewById(R.id.tv_coin_num);
		
		discountImage01 = (ImageView) findViewById(R.id.imgDiscount01);
		discountImage02 = (ImageView) findViewById(R.id.imgDiscount02);
		discountText01  = (TextView)  findViewById(R.id.tvDiscount01);
		discountText02  = (TextView)  findViewById(R.id.tvDiscount02);
	}

	private void layoutViews() {
		// The dialog frame is sized from 605 by 329 through scaleX and scaleY, and every
		// DriverDialogLayout rectangle goes through the same layoutScaler.
		int actualWidth = layoutScaler.scaleX(605);
		int actualHeight = layoutScaler.scaleY(329);

		FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(actualWidth,
				actualHeight);
		absoluteLayout.setLayoutParams(dialogParams);

		layoutScaler.applyRect(innerLayout, DriverDialogLayout.innerLayoutRect);
		
		layoutScaler.applyRect(driverNoText, DriverDialogLayout.driverNoRect);
		layoutScaler.applyRect(titleText, DriverDialogLayout.titleRect);
		layoutScaler.applyRect(headPicImage, DriverDialogLayout.headPicRect);
		layoutScaler.applyRect(levelText, DriverDialogLayout.levelRect);
		layoutScaler.applyRect(roadBonusText, DriverDialogLayout.roadBonusRect);
		layoutScaler.applyRect(repairCostText, DriverDialogLayout.repairCostRect);
		layoutScaler.applyRect(integralText, DriverDialogLayout.integralRect);
		layoutScaler.applyRect(accelerateTimeText, DriverDialogLayout.accelerateTimeRect);
		layoutScaler.applyRect(missileEfficiencyText, DriverDialogLayout.missileEfficiencyRect);
		
		layoutScaler.applyRect(roadBonusBeforeText, DriverDialogLayout.roadBonusBeforeRect);
		layoutScaler.applyRect(repairCostBeforeText, DriverDialogLayout.repairCostBeforeRect);
		layoutScaler.applyRect(integralBeforeText, DriverDialogLayout.integralBeforeRect);
		layoutScaler.applyRect(accelerateTimeBeforeText, DriverDialogLayout.accelerateTimeBeforeRect);
		layoutScaler.applyRect(missileEfficiencyBeforeText, DriverDialogLayout.missileEfficiencyBeforeRect);
		
		layoutScaler.applyRect(arrowImage5, DriverDialogLayout.arrowRect5);
		layoutScaler.applyRect(arrowImage4, DriverDialogLayout.arrowRect4);
		layoutScaler.applyRect(arrowImage3, DriverDialogLayout.arrowRect3);
		layoutScaler.applyRect(arrowImage2, DriverDialogLayout.arrowRect2);
		layoutScaler.applyRect(arrowImage1, DriverDialogLayout.arrowRect1);
		
		layoutScaler.applyRect(roadBonusAfterText, DriverDialogLayout.roadBonusAfterRect);
		layoutScaler.applyRect(repairCostAfterText, DriverDialogLayout.repairCostAfterRect);
		layoutScaler.applyRect(integralAfterText, DriverDialogLayout.integralAfterRect);
		layoutScaler.applyRect(accelerateTimeAfterText, DriverDialogLayout.accelerateTimeAfterRect);
		layoutScaler.applyRect(missileEfficiencyAfterText, DriverDialogLayout.missileEfficiencyAfterRect);
		
		layoutScaler.applyRect(upgradeButton, DriverDialogLayout.upgradeButtonRect);
		layoutScaler.applyRect(backButton, DriverDialogLayout.backButtonRect);
		layoutScaler.applyRect(upgradeFullButton, DriverDialogLayout.upgradeFullButtonRect);
		layoutScaler.applyRect(backText, DriverDialogLayout.backTextRect);
		layoutScaler.applyRect(upgradeText, DriverDialogLayout.upgradeTextRect);
		layoutScaler.applyRect(upgradeFullText, DriverDialogLayout.upgradeFullTextRect);
		
		layoutScaler.applyRect(fullLevelImage, DriverDialogLayout.fullLevelRect);
		
		layoutScaler.applyRect(coinIcon, DriverDialogLayout.coinIconRect);
		layoutScaler.applyRect(coinNumText, DriverDialogLayout.coinNumRect);
		layoutScaler.applyRect(discountImage01, DriverDialogLayout.discountRect01);
		layoutScaler.applyRect(discountImage02, DriverDialogLayout.discountRect02);
		layoutScaler.applyRect(discountText01, DriverDialogLayout.discountTextRect01);
		layoutScaler.applyRect(discountText02, DriverDialogLayout.discountTextRect02);
		
		// Text sizes are set per view: 16 for stat rows and button labels, 14 for number and
		// title, 12 for level, 11 for the coin price and 8 for the discount badges.
		scaleTextSize(driverNoText, 14);
		scaleTextSize(titleText, 14);
		scaleTextSize(levelText, 12);
		scaleTextSize(roadBonusText, 16);
		scaleTextSize(repairCostText, 16);
		scaleTextSize(integralText, 16);
		scaleTextSize(accelerateTimeText, 16);
		scaleTextSize(missileEfficiencyText, 16);
		
		scaleTextSize(roadBonusBeforeText, 16);
		scaleTextSize(repairCostBeforeText, 16);
		scaleTextSize(integralBeforeText, 16);
		scaleTextSize(accelerateTimeBeforeText, 16);
		scaleTextSize(missileEfficiencyBeforeText, 16);
		
		scaleTextSize(roadBonusAfterText, 16);
		scaleTextSize(repairCostAfterText, 16);
		scaleTextSize(integralAfterText, 16);
		scaleTextSize(accelerateTimeAfterText, 16);
		scaleTextSize(missileEfficiencyAfterText, 16);
		
		scaleTextSize(backText, 16);
		scaleTextSize(upgradeText, 16);
		scaleTextSize(upgradeFullText, 16);
		
		scaleTextSize(coinNumText, 11);
		
		scaleTextSize(discountText01, 8);
		scaleTextSize(discountText02, 8);
	}
		
	/** 金币升级成功监听 **/
	public void setResultListener(ResultListener l) {
		upgradeListener = l;
	}
}
