/*
 * Runs the garage money flows for the current car: repair, buying or unlocking, and offering gift
 * cars. Entry points such as buyCar, confirmRepair, showMaintainDialog and offerGiftCar open
 * dialogs whose listener classes hold this dealer and call back into it, so control runs from
 * dialog to listener to dealer method. Coins, gold, the current car and its discounted prices all
 * come from the static GameState. carOffer is shared state that buyCar or repairCar sets before
 * confirmBuy, buyCarWithGold or the repair purchase reads it.
 */
package com.garriro.race2.game.garage;

import android.content.Context;

import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.OnConfirmClickListener;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.HintDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.config.AppConfig;
import com.garriro.race2.config.Car;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ActivityLauncher;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

/**
 * 维修，购买等三个按钮交易相关事物处理.
 */
public class CarDealer {
	public Context context;
	/**
	 * Coin pack matching the last needed amount. Because buyCarWithGold reads it, buyCar or
	 * repairCar has to set it first.
	 */
	public CarInfo carOffer;
	/**
	 * Optional listener from setListener; it may stay null, so each call site checks it.
	 */
	ResultListener callback;
	OnConfirmClickListener repairConfirm = new RepairConfirmListener(this);

	ResultListener repairCallback = new RepairCallback(this);
	ConfirmCallback buyConfirm = new BuyCarConfirmListener(this);
	ConfirmCallback unlockConfirm = new UnlockConfirmListener(this);
	GameCallback tracker;
	/**
	 * Set only by buyCar when cash is short. confirmBuy then uses it to choose between charging
	 * gold and sending a paid request.
	 */
	private boolean buyWithGold = false;

	private String resolveString(int stringResId) {
		return context != null ? context.getResources().getString(stringResId) : null;
	}

	private String formatString(int stringResId, Object ... formatParts) {
		return context != null ? context.getResources().getString(stringResId, formatParts) : null;
	}

	public CarDealer(Context context, GameCallback tracker) {
		this.context = context;
		this.tracker = tracker;
	}

	/**
	 * Builds the prompt for a gift car. In diamond mode the message also shows the price.
	 * Otherwise it uses the msg0 text. The bonus appears in brackets only when it is above zero,
	 * and an empty string fills that slot when it is not.
	 */
	void showBuyCarDialog(Car car, CarInfo offer, int flag) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setTitle(R.string.sale_price_buy_car);
		if (AppConfig.diamondMode) {
			String giftText = "";
			if (offer.getBonus() > 0) {
				giftText += "(" + formatString(R.string.gift_diamond_num, offer.getBonus()) + ")";
			}
			dialog.setMessage(formatString(R.string.sale_price_buy_car_msg, offer.getPrice(), giftText, offer.getAmount(), offer.getName(), offer.getName(), GameState.getHelpTel()));
		} else {
			if (offer.getBonus() > 0) {
				String giftText = "(" + formatString(R.string.gift_diamond_num, offer.getBonus()) + ")";
				dialog.setMessage(formatString(R.string.sale_price_buy_car_msg0, giftText, offer.getAmount(), offer.getName(), offer.getName(), GameState.getHelpTel()));
			} else {
				dialog.setMessage(formatString(R.string.sale_price_buy_car_msg0, "", offer.getAmount(), offer.getName(), offer.getName(), GameState.getHelpTel()));
			}
		}
		// The listener gets the same flag and offer, so the slot sent on confirm is the one chosen
		// by showGiftDialog.
		dialog.setConfirmClickListener(new BuyCarClickListener(this, dialog, flag, offer, car));
		dialog.show();
	}

	/**
	 * Display car unlock prompt.
	 */
	private void showUnlockDialog(Car car, CarInfo offer, int flag, int iconRes) {
		// paidCar is set as soon as the prompt shows, before any purchase. This stops offerGiftCar
		// from offering gifts for statuses 0 and 1.
		GameState.paidCar = true;
		//6->90
		//7->92
		//9->93
		HintDialog dialog = new HintDialog(context);
		dialog.getBackground().setImageResource(iconRes);
		dialog.setListener(new PurchaseCallback(this, dialog, car, offer, flag));
		dialog.show();
	}

	/**
	 * Tracking is best effort: a null tracker is skipped and any exception it throws is printed,
	 * so the calling flow goes on.
	 */
	private void track(String key) {
		try {
			if (this.tracker != null) {
				tracker.track(key);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 修理费用
	 */
	private long repairCost() {
		return GameState.applyDiscount(GameState.getCurrentCar().getRepairPrice(), GameState.getMonthCardStore().getCardType());
	}

	/**
	 * Pays for the repair with coins when the balance covers it. Otherwise it opens a coin-pack
	 * purchase for the amount with code 20 and lets repairCallback take over.
	 */
	final void repairCar() {
		long amount = repairCost();
		carOffer = GameState.getCoinPackForAmount(amount);
		track("race3d_button");
		// Strict less-than, so a balance equal to the cost, such as 300 against 300, pays
		// directly, resets wear to 0 and reports 0.
		if (GameState.getCoinAmount() < amount) {
			ShopPurchaseDialogs sp = new ShopPurchaseDialogs(context);
			sp.buyShopItem(carOffer, 20);
			sp.setCallback(repairCallback);
		} else {
			StatsManager.getInstance().recordCost(CostType.COST_REPAIR_CAR, amount);
			GameState.getCurrentCar().setWear(0);
			GameState.useCoins(amount, true);
			if (callback != null) callback.onResult(0);
		}
	}

	final void buyCarWithGold() {
		// Credits the offer's coins as cash and claims the first-charge reward. The car is
		// unlocked only if cash now covers the discounted buy price.
		StatsManager.getInstance().recordCost(CostType.COST_CAR_BUY_GOLD, carOffer.getPrice());
		GameState.addCoins(carOffer.getAmount(),false);
		ShopPurchaseDialogs dialog = new ShopPurchaseDialogs(context);
		dialog.claimFirstChargeWithListener(carOffer, new ForwardingCallback(this));
		// Example: the discounted price is 5000 and the pack adds 1000. Starting from 4200 cash,
		// the new 5200 unlocks the car. Starting from 3000, the car stays locked.
		if (GameState.getCoinAmount() >= GameState.applyDiscount(GameState.getCurrentCar().getPrice(), GameState.getMonthCardStore().getCardType())) {
			unlockCar();
		}
	}

	private boolean canAffordCar() {
		return GameState.getCoinAmount() >= GameState.applyDiscount(GameState.getCurrentCar().getPrice(), GameState.getMonthCardStore().getCardType());
	}

	// 依次提示尚未解锁的赠送车辆
	private void showGiftDialog() {
		int icon = 0;
		int flag = 0;
		CarInfo offer = null;
		Car car;
		// Only the first still-locked car among indices 6, 7 and 9 is offered per call, each with
		// its own fixed offer, flag and background. When all three are unlocked, nothing is shown.
		if(!GameState.cars[6].isUnlocked()){
			car = GameState.cars[6];
			offer = new CarInfo(600, 0, 0);
			flag = 90;
			icon = R.drawable.img_temporary_background;
			showUnlockDialog(car, offer, flag, icon);
		}else if(!GameState.cars[7].isUnlocked()){
			car = GameState.cars[7];
			offer = new CarInfo(1000, 0, 0);
			flag = 92;
			icon = R.drawable.img_temporary_background01;
			showUnlockDialog(car, offer, flag, icon);
		}else if(!GameState.cars[9].isUnlocked()){
			car = GameState.cars[9];
			offer = new CarInfo(3000, 0, 0);
			flag = 93;
			icon = R.drawable.img_temporary_background02;
			showUnlockDialog(car, offer, flag, icon);
		}
	}



	/**
	 * Shows the current wear in the message. Confirming goes through MaintainClickListener to
	 * confirmRepair, which asks again with the price.
	 */
	public void showMaintainDialog() {
		int wear = GameState.getCurrentCar().getWear();
		ConfirmDialog dialog = new ConfirmDialog(context, resolveString(R.string.tip), formatString(R.string.cat_must_maintain,wear));
		dialog.setConfirmText(R.string.maintain);
		dialog.setConfirmClickListener(new MaintainClickListener(this, dialog));
		dialog.show();
	}

	public void showHint(int action, int stage) {
		ActivityLauncher.start(context, action, stage);
	}

	public void setListener(ResultListener callback) {
		this.callback = callback;

	}

	/**
	 * Called from the fee dialog's confirm, or directly by buyCar when no fee dialog is shown, in
	 * which case dialog is null.
	 */
	public void confirmBuy(boolean isTrue, CarInfo car, FeeAlertDialog dialog) {
		// 金币足够时直接用金币支付
		if (buyWithGold) {
			// Gold is charged at the level price of the offer price before buyCarWithGold credits
			// cash.
			GameState.useDiamonds(GameState.getDiamondPrice(car.getPrice()), true);
			buyCarWithGold();
		} else {
			// Without enough gold, sends a paid request whose code is adjustForFlag applied to 70
			// plus the car index, so index 3 gives 73 before adjustment. PaymentCallback then
			// handles the result.
			ShopPurchaseDialogs sp = new ShopPurchaseDialogs(context);
			sp.sendRequest(sp.adjustForFlag(isTrue, GameState.getCarIndex() + 70), car.getPrice());
			sp.setCallback(new PaymentCallback(this, dialog));
		}
	}


	/**
	 * Asks for confirmation with the formatted cost. repairConfirm then dismisses the dialog and
	 * runs repairCar, which computes the cost again.
	 */
	public void confirmRepair() {
		long repairCost = repairCost();
		ConfirmDialog dialog = new ConfirmDialog(this.context, this.resolveString(R.string.tip), 
				this.formatString(R.string.repair_tip_confirm, StringUtils.formatGold(repairCost, this.context)));

		dialog.setConfirmListener(this.repairConfirm);
		dialog.show();
	}

	/**
	 * 解锁 (用货币)
	 */
	public void unlockCar() {
		track("race3d_click_ok");
		// Deducts the discounted price, while the stats record below stores the car's full price.
		GameState.useCoins(GameState.applyDiscount(GameState.getCurrentCar().getPrice(), GameState.getMonthCardStore().getCardType()), false);
		Car car = GameState.getCurrentCar();
		car.setUnlocked(true);
		MissionManager.completeMission(20);
		if (callback != null){ callback.onResult(0);}
		StatsManager.getInstance().recordCost(CostType.COST_CAR, GameState.getCurrentCar().getPrice());
		GameState.saveAll();
		new ShopPurchaseDialogs(context).showMessage(formatString(R.string.car_unlock_success, GameState.getCurrentCar().getName(context)));
	}

	/**
	 * 购买
	 * 连接对话框 选择 支付方式 (余额或充值)
	 */
	public void buyCar() {
		int flag = 70 + GameState.getCarIndex();
		// confirmBuy and BuyCarConfirmListener later read this field.
		carOffer = GameState.getCoinPackForAmount(GameState.applyDiscount(GameState.getCurrentCar().getPrice(), GameState.getMonthCardStore().getCardType()));
		// Enough cash opens the has-coin dialog, whose confirm unlocks the car at once. Otherwise
		// the flow depends on gold and on whether a fee dialog should show.
		if (canAffordCar()) {
			new ShopPurchaseDialogs(context).showPurchaseDialog(DialogType.CAR_HAS_COIN, GameState.getCurrentCar(), true).setConfirmCallback(unlockConfirm);
		} else {
			// true when gold covers the level price of the offer price. The fee dialog then gets
			// a different confirm background.
			if (GameState.getDiamondAmount() >= GameState.getDiamondPrice(carOffer.getPrice())) {
				buyWithGold = true;
			} else {
				buyWithGold = false;
			}

			if (ActivityInit.shouldShowFeeDialog(context)) {
			FeeAlertDialog dialog = new ShopPurchaseDialogs(this.context).showPurchaseDialog(DialogType.CAR_NO_COIN, Integer.valueOf(GameState.applyDiscount(GameState.getCurrentCar().getPrice(), GameState.getMonthCardStore().getCardType())), false);
			dialog.setConfirmCallback(this.buyConfirm);
			if (buyWithGold) {
				dialog.getConfirmButton().setBackgroundResource(R.drawable.img_fee_confirm2);
			}
			} else {
				// With the fee dialog skipped, confirmBuy runs at once with isTrue false and no
				// dialog to reopen.
				confirmBuy(false, carOffer, null);
			}
		}
	}

	/**
	 * 根据用户状态弹出赠送车辆提示
	 */
	public void offerGiftCar(){
		// The status decides the prompt. A null config, an empty status or "2" shows nothing. "0"
		// needs an unpaid player who has finished, and "1" needs only an unpaid player. "3"
		// prompts whatever paidCar holds. Any other value shows nothing.
		if(GameState.getGameConfig()==null ||"".equals(GameState.getGameConfig().getStatus())||"2".equals(GameState.getGameConfig().getStatus())){
			return;
		}else if(GameState.getGameConfig().getStatus().equals("0")){
			if (!GameState.paidCar && GameState.finished) {
				showGiftDialog();
			}
		}else if(GameState.getGameConfig().getStatus().equals("1")) {
			if(!GameState.paidCar) {
				showGiftDialog();
			}
		}else if(GameState.getGameConfig().getStatus().equals("3")) {
			showGiftDialog();
		}
	}
}
