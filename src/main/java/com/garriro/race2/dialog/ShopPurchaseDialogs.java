/*
 * Builds the game's payment dialogs and sends purchase requests through ActivityInit. Each method
 * either shows a FeeAlertDialog or ConfirmDialog and attaches one of the small callback classes,
 * or it creates a fresh ShopPurchaseDialogs to send a request and stores the next listener on it.
 * Those callback classes keep owner references back up the chain and, when a flow ends, report an
 * int result to the callback field of the instance that started it. Confirm callbacks kept in
 * fields are tied to this instance, so offers shown through a fresh instance still report back
 * here.
 */
package com.garriro.race2.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garriro.race2.config.Car;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.BuyPrompts;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.PlayerRecord;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

import java.util.Date;

/**
 * 游戏中的支付对话框合成工具类。
 */
public class ShopPurchaseDialogs {
	/**
	 * Listener for the final result of a flow. It may be null, and every handler checks for null
	 * before calling it.
	 */
	ResultListener callback;
	/**
	 * 创建实例
	 */
	public static ShopPurchaseDialogs create(Context context, boolean isAlipay, CarInfo carInfo){
		// Example: price 600 without Alipay sends type 34, and with Alipay 134. Any other price
		// sends 50, or 150 with Alipay.
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
		int requestType = dialogs.adjustForFlag(isAlipay, 34);
		requestType = carInfo.getPrice() != 600?dialogs.adjustForFlag(isAlipay, 50):requestType;
		dialogs.sendRequest(requestType, carInfo.getPrice());
		return dialogs;
	}
	/**
	 * Must be an Activity whenever sendRequest or requestPurchase runs, because both cast it.
	 */
	Context context;
	public ShopPurchaseDialogs(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 处理是否包含支付宝的值
	 * @param isAlipay 包含支付宝时再增加100
	 * @param requestType 请求编号
	 * @return requestType的整型值
	 */
	public int adjustForFlag(boolean isAlipay, int requestType) {
		if(isAlipay)requestType+=100;
		return requestType;
	}

	/**
	 * 显示购买车辆的对话框
	 * @param car 要购买的车辆，对话框中会显示车辆名称
	 * @return 当前的对话框对象
	 */
	public FeeAlertDialog showBuyCarDialog(Car car) {
		FeeAlertDialog feeAlert = new FeeAlertDialog(context);
		feeAlert.setMessage(context.getString(R.string.buy_car, car.getName(context), String.valueOf(car.getPrice())+context.getString(R.string.gold_coin)));
		feeAlert.setIconRes(R.string.confirm);
		feeAlert.setBodyRes(R.string.continue_game);
		feeAlert.setTitle(R.string.tip);
		// The default confirm action only dismisses the dialog; buyCarOrPrompt replaces it with
		// UnlockCarCallback.
		feeAlert.setConfirmCallback(new CloseDialogCallback(this));
		feeAlert.show();
		return feeAlert;
	}
	/**
	 * 显示道具购买对话框。
	 * @param dialogType 道具类型
	 * @param cost 提示文本的参数
	 * @param isAlipay 为true时隐藏支付宝选项
	 * @return 当前的对话框对象
	 */
	public FeeAlertDialog showPurchaseDialog(DialogType dialogType, Object cost, boolean isAlipay) {
		String title = context.getString(R.string.tip);
		String message = BuyPrompts.buildPromptText(dialogType, context, cost);
		FeeAlertDialog feeAlert = new FeeAlertDialog(context);
		feeAlert.setIconRes(R.string.confirm_2);
		feeAlert.setWidth(450);
		feeAlert.setTitle(title);
		// A true argument hides the Alipay choice, so the offers that pass true always go through
		// the non-Alipay path.
		if(isAlipay){
			feeAlert.setAlipayVisible(false);
		}else{
			feeAlert.setAlipayVisible(true);
		}
		feeAlert.setBodyRes(R.string.continue_game);
		feeAlert.setMessage(message);
		// This dismiss-only action is a placeholder that the offer methods overwrite right after
		// the dialog is returned.
		feeAlert.setConfirmCallback(new CloseDialogCallback(this));
		feeAlert.show();
		return feeAlert;
	}
	/**
	 * 允许购买随机金币.
	 */
	public void showBuyRandomGold() {
		// The dialog comes from a fresh instance, but the confirm callback is this instance's
		// field, so the purchase result reaches this instance's callback.
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
		FeeAlertDialog dlg = dialogs.showPurchaseDialog(DialogType.BUY_RANDOM_GOLD, 0, true);
		dlg.setConfirmCallback(randomGoldCallback );
	}
	/**
	 * 向游戏Activity发送一个购买请求。
	 * @param requestType 请求类型
	 * @param itemId 物品编号
	 */
	public void sendRequest(int requestType, int itemId){
		Activity activity = (Activity)context;
		// The cast fails with ClassCastException if context is not an Activity.
		ActivityInit activityInit=new ActivityInit(activity);
		ResultListener listener = new SendRequestListener(this,
				requestType, itemId);
		// The item id goes into the request as its decimal string, and SendRequestListener gets
		// the same type and id.
		activityInit.request(requestType, String.valueOf(itemId)).setListener(listener);
	}
	/**
	 * Field initializers like this one run in the constructor before context is assigned. The
	 * callbacks read owner.context only when they are clicked, so they see it set.
	 */
	ConfirmCallback buy01Callback = new Buy01Callback(this);

	/**
	 * 在活动时间内满足条件时弹出商城购买对话框。
	 */
	public void offerShopCancel(CarInfo carInfo) {
		if(GameState.getGameConfig()!=null&&GameState.getGameConfig().getChargeTip()!=null){
			PlayerRecord record = GameState.getGameConfig().getChargeTip();
			// With no start date the offer is never shown, while an empty end date means no upper
			// limit.
			if(!StringUtils.isEmpty(GameState.getGameConfig().getChargeTip().getStartDate())){
				try {
					// Dates are compared as yyyy-MM-dd strings, so the offer appears only when the
					// start date is on or before today and the end date is on or after today.
					if(!StringUtils.isEmpty(GameState.getGameConfig().getChargeTip().getStartDate())&&DateUtil.compareDates(DateUtil.format(new Date(), "yyyy-MM-dd"),GameState.getGameConfig().getChargeTip().getStartDate(),"yyyy-MM-dd")<0){
						//	必须要今天大于等于开始时间。
						return ;
					}
					if(!StringUtils.isEmpty(GameState.getGameConfig().getChargeTip().getEndDate())&&DateUtil.compareDates(DateUtil.format(new Date(), "yyyy-MM-dd"),GameState.getGameConfig().getChargeTip().getEndDate(),"yyyy-MM-dd")>0){
						//	必须要今天小于等于结束时间。
						return ;
					}
					
				} catch (Exception e) {
					// If the date check fails it is only logged, and the price and count checks
					// still decide whether to show the offer.
					e.printStackTrace();
				}
				// Example: a price of 600 against a required id of 300 passes, and with a purchase
				// count of 1 and a daily count of 0 the offer appears.
				if(carInfo.getPrice()>GameState.getGameConfig().getChargeTip().getRequiredId()){
					if(record.getPurchaseCount()>GameState.getGameConfig().getChargeTip().getDailyCount()){
						ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
						FeeAlertDialog dlg = dialogs.showPurchaseDialog(DialogType.BUY_SHOP_CANCEL, 0, true);
						dlg.setConfirmCallback(shopCancelCallback);
					}
				}
			}
			
		}
	}

	/**
	 * 购买商城道具。
	 * @param carInfo 道具信息
	 * @param requestType 请求编号
	 */
	public void buyShopItem(CarInfo carInfo, int requestType) {
		// Without login no confirmation appears, and the request goes out with the type unchanged,
		// never with 100 added.
		if(ActivityInit.isLoggedIn(context)){
			//已经登录，正常显示道具及价格。
			String prompt = BuyPrompts.diamondBuyPrompt(context, carInfo);
			FeeAlertDialog buyAlert = new FeeAlertDialog(context, context.getString(R.string.shop_coin), prompt);
			/* 此处支付宝始终显示 */
			buyAlert.setAlipayVisible(true);
			// ShopCoinCallback keeps buyAlert so that, on confirm, it can read the Alipay choice
			// from this dialog.
			ConfirmCallback confirmCallback = new ShopCoinCallback(this, buyAlert, requestType, carInfo);
			buyAlert.setConfirmCallback(confirmCallback);
			buyAlert.show();
		}else{
			//未登录时直接发送购买请求。
			sendRequest(requestType, carInfo.getPrice());
		}
	}

	/**
	 * 发送购买请求。
	 */
	public void requestPurchase(CarInfo carInfo, int requestType, boolean isAlipay, boolean steady) {
		Activity activity = (Activity)context;
		// The response goes to PurchaseRequestListener, which is given the type, the item and both
		// flags.
		new ActivityInit(activity).request(
				requestType, String.valueOf(carInfo.getPrice())).setListener(new PurchaseRequestListener(this, 
				requestType, carInfo, isAlipay, steady));
	}
	/**
	 * 再次显示金币包的购买对话框（支付失败后）。
	 */
	public FeeAlertDialog showPackDialog(CarInfo carInfo) {
		FeeAlertDialog feeAlert = showPurchaseDialog(DialogType.SHOP_BUY_COIN, carInfo, false);
		// Fixed type 4; with Alipay ticked, ShopCoinCallback sends 104.
		feeAlert.setConfirmCallback(new ShopCoinCallback(this, feeAlert, 4, carInfo));
		return feeAlert;
	}
	/**
	 * 保存关闭要执行的动作。
	 */
	public void setCallback(ResultListener callback) {
		// Replaces any earlier listener; it does not chain to it.
		this.callback = callback;
	}
	/**
	 * 在活动时间内满足渠道和次数条件时弹出购买对话框。
	 */
	public void offerBuy01(String channel) {
		if(GameState.getGameConfig()!=null&&GameState.getGameConfig().getSpecialCharge()!=null){
			PlayerRecord record = GameState.getGameConfig().getSpecialCharge();
			// The date window follows the same rules as offerShopCancel: no start date means no
			// offer.
			if(!StringUtils.isEmpty(GameState.getGameConfig().getSpecialCharge().getStartDate())){
				try {
					if(!StringUtils.isEmpty(GameState.getGameConfig().getSpecialCharge().getStartDate())	&&DateUtil.compareDates(DateUtil.format(new Date(), "yyyy-MM-dd"),GameState.getGameConfig().getSpecialCharge().getStartDate(),"yyyy-MM-dd")<0){
						//	必须要今天大于等于开始时间。
						return ;
					}
					if(!StringUtils.isEmpty(GameState.getGameConfig().getSpecialCharge().getEndDate())&&DateUtil.compareDates(DateUtil.format(new Date(), "yyyy-MM-dd"),GameState.getGameConfig().getSpecialCharge().getEndDate(),"yyyy-MM-dd")>0){
						//	必须要今天小于等于结束时间。
						return ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The offer repeats while the purchase count is greater than the daily count, and
				// Buy01ResultListener raises the daily count on each success.
				if(record.getPurchaseCount()>GameState.getGameConfig().getSpecialCharge().getDailyCount()){
					// A configured channel of "-1" matches every channel. Otherwise channel must
					// be non-null and equal to the configured one.
					if("-1".equals(GameState.getGameConfig().getSpecialCharge().getChannel()) || channel.equals(GameState.getGameConfig().getSpecialCharge().getChannel())){
						ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
						FeeAlertDialog dlg = dialogs.showPurchaseDialog(DialogType.BUY_01, 0, true);
						dlg.setConfirmCallback(buy01Callback);
					}
				}
			}
			
		}
		
		
	}
	/**
	 * 用新的对话框对象发送购买请求，并设置结果回调。
	 * @param isAlipay 选择支付宝
	 * @param buyRoadEvent 请求的类型
	 * @param carInfo 货物信息
	 */
	public void buyWithDelay(final boolean isAlipay,
			int buyRoadEvent, final CarInfo carInfo) {
		int requestType = adjustForFlag(isAlipay, buyRoadEvent);
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
		// The request goes out from a fresh instance. BuyWithDelayResultListener is created with
		// this instance as owner and stored on that fresh instance.
		dialogs.sendRequest(requestType, carInfo.getPrice());
		dialogs.setCallback(new BuyWithDelayResultListener(this, carInfo));
	}
	/**
	 * 显示金币不足的对话框。
	 */
	public FeeAlertDialog showNotEnoughGoldDialog(Car car) {
		FeeAlertDialog feeAlert = new FeeAlertDialog(context);
		feeAlert.setIconRes(R.string.confirm_2);
		feeAlert.setWidth(450);
		feeAlert.setTitle(R.string.no_enough_gold);
		feeAlert.setAlipayVisible(true);
		feeAlert.setBodyRes(R.string.continue_game);
		String prompt = BuyPrompts.goldBuyPrompt(context, car.getPrice());
		feeAlert.setMessage(prompt);
		// Default confirm action only dismisses; buyCarOrPrompt replaces it with
		// BuyCarRetryCallback.
		feeAlert.setConfirmCallback(new NotEnoughGoldCallback(this));
		feeAlert.show();
		return feeAlert;
	}
	ConfirmCallback shopCancelCallback = new ShopCancelCallback(this);

	ConfirmCallback randomGoldCallback = new RandomGoldCallback(this);

	/**
	 * Same pattern as showBuyRandomGold: a fresh instance shows the offer, and this instance's
	 * randomDriverCallback handles confirmation.
	 */
	public void showBuyRandomDriver() {
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
		FeeAlertDialog dlg = dialogs.showPurchaseDialog(DialogType.BUY_RANDOM_DRIVER, 0, true);
		dlg.setConfirmCallback(randomDriverCallback );
		
	}

	ConfirmCallback randomDriverCallback = new RandomDriverCallback(this);

	public void showMessage(String message) {
		ConfirmDialog dlg = new ConfirmDialog(context, context.getString(R.string.tip), message);
		// The cancel button is hidden, but confirm and cancel both report result 2 to this
		// instance's callback.
		dlg.getCancelButton().setVisibility(View.GONE);
		dlg.setConfirmText(R.string.confirm);
		dlg.setConfirmListener(new FirstChargeOkListener(this));
		dlg.setCancelListener(new FirstChargeCancelListener(this));
		dlg.show();
	}

	/**
	 * 首冲。
	 */
	public boolean claimFirstCharge(CarInfo carInfo) {
		// The flag is read before it is cleared, so the reward is granted once: a second call
		// finds it false, returns false and shows nothing.
		boolean newbieDone = GameState.newbieDone;//首次充值。
		if(newbieDone){
			//首次充值
			GameState.newbieDone = false;
			// The flag is cleared before any coins are added.
			GameState.addCoins(carInfo.getAmount(), false);
			String msg = context.getString(R.string.first_charge_tip_success, GameState.getHelpTel());
			ConfirmDialog dlg = new ConfirmDialog(context, context.getString(R.string.tip), msg);
			dlg.getCancelButton().setVisibility(View.GONE);
			dlg.setConfirmText(R.string.confirm);
			dlg.setConfirmListener(new FirstChargeReturnOkListener(this));
			dlg.setOnCancelListener(new FirstChargeReturnCancelListener(this));
			dlg.show();
		}
		return newbieDone;
	}
	/**
	 * 首充，同时设置结果回调
	 */
	public boolean claimFirstChargeWithListener(CarInfo carInfo,ResultListener listener) {
		// The listener is installed even when the flag is already false and no dialog appears.
		this.callback = listener;
		boolean newbieDone = GameState.newbieDone;//首次充值。
		if(newbieDone){
			//首次充值
			GameState.newbieDone = false;
			GameState.addCoins(carInfo.getAmount(), false);
			String msg = context.getString(R.string.first_charge_tip_success, GameState.getHelpTel());
			ConfirmDialog dlg = new ConfirmDialog(context, context.getString(R.string.tip), msg);
			dlg.getCancelButton().setVisibility(View.GONE);
			dlg.setConfirmText(R.string.confirm);
			// Unlike claimFirstCharge, both listeners here report to the listener just installed.
			dlg.setConfirmListener(new FirstChargeReturnListener(this));
			dlg.setOnCancelListener(new FirstChargeDismissListener(this));
			dlg.show();
		}
		return newbieDone;
	}

	public void showBuyOnceDriver() {
		// Follows the showBuyRandomGold pattern, with onceDriverCallback handling confirmation.
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
		FeeAlertDialog dlg = dialogs.showPurchaseDialog(DialogType.BUY_ONCE_DRIVER, 0, true);
		dlg.setConfirmCallback(onceDriverCallback );
	}
	ConfirmCallback onceDriverCallback = new OnceDriverCallback(this);

	/**
	 * 解锁车款并显示解锁成功信息。
	 * @param car 要解锁的车款
	 */
	public void unlockCar(Car car) {
			//显示解锁成功信息。
			GameState.useCoins(car.getPrice(), false);
			// The price has already been spent at this point without any balance check, so callers
			// must make sure the coin amount covers it, as buyCarOrPrompt does. saveAll comes
			// after both changes so the spent coins and the unlock are stored together.
			car.setUnlocked(true);
			GameState.saveAll();
			String msg = context.getString(R.string.car_unlock_success, car.getName(context));
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
			// The message reports 2 to UnlockCarListener, which passes result 0 to this instance's
			// callback.
			dialogs.setCallback(new UnlockCarListener(this));
			dialogs.showMessage(msg);
	}

	/**
	 * 购买钻石成功提示。
	 */
	public void showDiamondBuySuccess() {
		String msg = context.getString(R.string.diamond_buy_success, GameState.getHelpTel());
		// When this runs on a fresh instance, confirm or cancel reports result 2 to whatever
		// callback that instance holds.
		showMessage(msg);
	}

	/**
	 * 按车款的等级发送购买请求。
	 */
	public void rebuyCar(Car car) {
		CarInfo carInfo = GameState.getCoinPackForAmount(car.getPrice());
		// The request type is the car level plus 70, with no Alipay, so level 2 sends 72.
		buyWithDelay(false, car.getLevel()+70,carInfo);
	}

	/**
	 * 显示支付失败的信息。
	 */
	public void showDiamondBuyError() {
		ConfirmDialog dlg = new ConfirmDialog(context, context.getString(R.string.tip), context.getString(R.string.diamond_buy_error, GameState.getHelpTel()));
		dlg.getCancelButton().setVisibility(View.GONE);
		dlg.setConfirmText(R.string.confirm);
		// Both buttons report result 4. The cancel path does not dismiss the dialog.
		dlg.setConfirmListener(new DiamondErrorOkListener(this));
		dlg.setCancelListener(new DiamondErrorCancelListener(this));
		dlg.show();
	}

	/**
	 * 买一辆车，或者提示充值再购买。
	 * @param car 车的信息。
	 */
	public FeeAlertDialog buyCarOrPrompt(Car car) {
		// The coin pack is looked up in both branches, but only the not-enough-gold branch uses
		// it.
		CarInfo carInfo = GameState.getCoinPackForAmount(car.getPrice());
		FeeAlertDialog feeAlert;
		// Example: with 500 coins and a price of 500 the check passes and the car can be bought
		// outright; with 499 coins the player is prompted to buy coins.
		if(GameState.getCoinAmount() >= car.getPrice()){
			feeAlert = showBuyCarDialog(car);
			feeAlert.setConfirmCallback(new UnlockCarCallback(this, car));
			// Closing or cancelling the buy dialog reports result 3; confirming it reports 0
			// through UnlockCarDoneListener.
			feeAlert.setCloseCallback(new BuyCarOkCallback(this));
			feeAlert.setCancelCallback(new BuyCarCancelCallback(this));
		}else{
			feeAlert = showNotEnoughGoldDialog(car);
			feeAlert.setConfirmCallback(new BuyCarRetryCallback(this, car, carInfo));
			feeAlert.setCloseCallback(new BuyCarCloseCallback(this));
			feeAlert.setCancelCallback(new NotEnoughGoldCancelCallback(this));
		}
		return feeAlert;
	}
}
