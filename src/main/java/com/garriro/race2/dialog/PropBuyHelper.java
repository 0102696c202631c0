/*
 * Handles buying a coin pack for a given price from the shop. open looks up the pack; when the
 * current coins are below the price, it either shows a fee dialog whose confirm and close
 * callbacks carry the flow on, or calls showBuyDialog directly. showBuyDialog pays with diamonds
 * when the pack's diamond price fits the balance, and otherwise sends a purchase request with a
 * type code. buyWithGold credits the coins and shows a success image unless a first-charge gift is
 * claimed.
 */
package com.garriro.race2.dialog;

import android.content.Context;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

/**
 * 商城中购买道具助手
 */
public class PropBuyHelper {
	
	//定义购买类型
	long price;
	AwardType goods;
	int position;
	CarInfo propItem;
	private Context context;
	private boolean canAfford = false;

	
	ResultListener resultListener;
	
	public void open(Context ctx,  AwardType goods, final long price, final int position, boolean jumpType) {
		this.context = ctx;
		this.goods = goods;
		this.price = price;
		this.position = position;
		this.propItem = GameState.getCoinPackForAmount(price);
		
		//判断是否已经拥有
		boolean isOwned = GameState.getCoinAmount() >= price;
		// When the coins already cover the price, open shows nothing and buys nothing.
		if(!isOwned)
		{
			CarInfo carInfo = GameState.getCoinPackForAmount(price);
			//金币足够时可用金币购买
			if(GameState.getDiamondAmount() >= GameState.getDiamondPrice(carInfo.getPrice())) {
				canAfford = true;
			}
			if (ActivityInit.shouldShowFeeDialog(this.context)) {
				FeeAlertDialog mDialog = new ShopPurchaseDialogs(ctx)
						.showPurchaseDialog(DialogType.BUY_PROPS, price, false);
				if(canAfford) {
					mDialog.getConfirmButton().setBackgroundResource(R.drawable.img_fee_confirm2);
				}
				mDialog.setConfirmCallback(confirmListener);
				mDialog.setCloseCallback(cancelListener);
			} else {
				showBuyDialog(position, carInfo, null);
			}
		}
	}

	ConfirmCallback confirmListener = new PropBuyConfirmCallback(this);
	ConfirmCallback cancelListener = new BuyCancelListener(this);
	
	final void showBuyDialog(int position, CarInfo carInfo, FeeAlertDialog mDialog) {
		if(canAfford) {
			//消费金币
			GameState.useDiamonds(GameState.getDiamondPrice(carInfo.getPrice()), true);
			buyWithGold(carInfo);
		} else {
			int buyType = position;
			//勾选支付宝时请求类型加100
			if(mDialog != null && mDialog.isAlipayChecked()){ 
				// Example: position 2 is sent as 102 when the dialog's isAlipayChecked is true,
				// and as 2 otherwise, including when no dialog is passed.
				buyType = buyType + 100;
			}
			
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
			dialogs.sendRequest(buyType, carInfo.getPrice());
			dialogs.setCallback(new PropBuyCallback(PropBuyHelper.this, carInfo, mDialog));
		}
	}
	

	void buyWithGold(CarInfo carInfo) {
		//购买成功后统计
		StatsManager.getInstance().recordCost(CostType.COST_BUY_PROPS_BUY_GOLD, carInfo.getPrice());
		// The pack's amount, not its price, is credited, after the cost is recorded.
		GameState.addCoins(carInfo.getAmount(), false);
		
		//首充礼包，如果是首充礼包则在后面不显示购买完成图片
		ShopPurchaseDialogs dialog = new ShopPurchaseDialogs(context);
		dialog.setCallback(new PropBuyDoneListener(this));
		if(!dialog.claimFirstCharge(carInfo)){
			dialog.showDiamondBuySuccess();//显示购买成功图片			
		}
	}

	
	public void setResultListener(ResultListener listener) {
		resultListener = listener;
	}

	
}
