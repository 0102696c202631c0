package com.garriro.race2.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garriro.race2.Widgets.HorizontalListView;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.dialog.NoDiamondDialog;
import com.garriro.race2.model.BuyPrompts;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.DiamondExchange;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.AnimatedProgressTask;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

/**
 * Shop with three tabs: diamond packs (bought through billing), diamonds exchanged for coins, and
 * a redeem code checked by the server. Its result code is the last state: 0 paid or redeemed,
 * 1 exchanged, 2 cancelled or closed, 3 failed.
 */
public class ShopActivity extends Activity {

	static GameLogger log = GameLogger.getLogger(ShopActivity.class);

	ShopViewHolder viewHolder;
	
	/**
	 * The diamond packs of tab 0; the same array that ShopItemClickListener indexes.
	 */
	CarInfo[] diamondItems;
	
	/**
	 * The exchange offers of tab 1; the same array that ShopItemClickListener indexes.
	 */
	DiamondExchange[] exchangeItems;
	
	ScreenScaler screenScaler;
	
	int currentTab;
	
	CostType statsCategory = CostType.COST_DIAMOND;
	
	ExchangeThread exchangeThread;
	
	Handler exchangeHandler;
	
	ProgressDialog progressDialog;
	
	private Handler handler;
	
	/**
	 * Sets the result of the exchange panel: 0 ok, 2 cancelled or closed, 3 failed.
	 */
	static void updateExchangeState(ShopActivity activity, int state) {
		log.info("exchange state " + state);
		activity.setResult(state);
	}
	
	/**
	 * Exchanges diamonds for coins after a confirm; without enough diamonds it offers the smallest
	 * diamond pack that covers the shortfall.
	 */
	static void showExchange(ShopActivity activity, DiamondExchange exchange) {
		if (GameState.getDiamondAmount() >= exchange.getDiamondCost()) {
			ConfirmDialog dialog = new ConfirmDialog(activity, activity.getString(R.string.tip),
					activity.getString(R.string.shop_exchange_confirm, exchange.getDiamondCost(),
							exchange.getCoins() + exchange.getExtraCoins()));
			dialog.setConfirmClickListener(new ShopExchangeClickListener(activity, dialog, exchange));
			dialog.show();
		} else {
			int lessGold = (int) (exchange.getDiamondCost() - GameState.getDiamondAmount());
			CarInfo pack = activity.diamondItems[activity.diamondItems.length - 1];
			for (CarInfo item : activity.diamondItems) {
				if (item.getDiamonds() + item.getGiftDiamonds() >= lessGold) {
					pack = item;
					break;
				}
			}
			NoDiamondDialog dialog = new NoDiamondDialog(activity, exchange.getDiamondCost(), lessGold, pack);
			dialog.setLeftClickListener(new ShopPurchaseConfirmListener(activity, dialog, pack));
			dialog.show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		handler = new Handler();
		exchangeHandler = new ExchangeHandler(this);
		screenScaler = ScreenScaler.getInstance(this);
		diamondItems = GameState.getCoinPacks();
		exchangeItems = GameState.getDiamondExchanges();
		
		viewHolder = new ShopViewHolder(this);
		viewHolder.cashText = (TextView) findViewById(R.id.shop_cash);
		viewHolder.goldText = (TextView) findViewById(R.id.shop_gold);
		viewHolder.selectAllCheckBox = (CheckBox) findViewById(R.id.shop_select_all);
		viewHolder.tabOneBackground = (ImageView) findViewById(R.id.shop_tab_one);
		viewHolder.tabTwoBackground = (ImageView) findViewById(R.id.shop_tab_two);
		viewHolder.tabThreeBackground = (ImageView) findViewById(R.id.shop_tab_three);
		viewHolder.tabOneLabel = (TextView) findViewById(R.id.shop_tab_one_label);
		viewHolder.tabTwoLabel = (TextView) findViewById(R.id.shop_tab_two_label);
		viewHolder.tabThreeLabel = (TextView) findViewById(R.id.shop_tab_three_label);
		viewHolder.tabOneList = (HorizontalListView) findViewById(R.id.shop_list_one);
		viewHolder.tabTwoList = (HorizontalListView) findViewById(R.id.shop_list_two);
		viewHolder.codePanel = (ScrollView) findViewById(R.id.shop_code_panel);
		viewHolder.codeInput = (EditText) findViewById(R.id.shop_code_input);
		viewHolder.submitButton = (Button) findViewById(R.id.shop_code_submit);
		
		viewHolder.tabOneAdapter = new ShopItemAdapter(this, 0);
		viewHolder.tabTwoAdapter = new ShopItemAdapter(this, 1);
		viewHolder.tabOneList.setAdapter(viewHolder.tabOneAdapter);
		viewHolder.tabTwoList.setAdapter(viewHolder.tabTwoAdapter);
		viewHolder.tabOneList.setOnItemClickListener(new ShopItemClickListener(this));
		viewHolder.tabTwoList.setOnItemClickListener(new ShopItemClickListener(this));
		
		TabClickListener tabListener = new TabClickListener(this);
		viewHolder.tabOneBackground.setTag(Integer.valueOf(0));
		viewHolder.tabTwoBackground.setTag(Integer.valueOf(1));
		viewHolder.tabThreeBackground.setTag(Integer.valueOf(2));
		viewHolder.tabOneBackground.setOnClickListener(tabListener);
		viewHolder.tabTwoBackground.setOnClickListener(tabListener);
		viewHolder.tabThreeBackground.setOnClickListener(tabListener);
		viewHolder.selectAllCheckBox.setChecked(GameState.pendingPurchase);
		viewHolder.selectAllCheckBox.setOnClickListener(new ToggleCheckListener(this));
		viewHolder.submitButton.setOnClickListener(new ExchangeClickListener(this));
		findViewById(R.id.shop_close).setOnClickListener(new CloseClickListener(this));
		
		// Opens on the diamond packs.
		tabListener.onClick(viewHolder.tabOneBackground);
		refresh();
	}
	
	/**
	 * What the screen changed (an exchange, a redeem code's awards) is saved when it is left.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		GameState.saveAll();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		handler.post(new ShopRefreshRunnable(new ShopRefreshHolder(this)));
	}
	
	/**
	 * Shows the balances and rebinds both lists.
	 */
	void refresh() {
		viewHolder.cashText.setText(String.format("%,d", Long.valueOf(GameState.getCoinAmount())));
		viewHolder.goldText.setText(String.format("%,d", Long.valueOf(GameState.getDiamondAmount())));
		viewHolder.tabOneAdapter.notifyDataSetChanged();
		viewHolder.tabTwoAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Shows or hides the redeem-code panel (tab 2).
	 */
	void setCodePanelVisibility(int visibility) {
		viewHolder.codePanel.setVisibility(visibility);
	}
	
	/**
	 * Balances changed by a redeem code or a purchase: the lists rebind and the counters run up by
	 * the given amounts.
	 */
	void refreshState(long coinDelta, long diamondDelta) {
		viewHolder.tabOneAdapter.notifyDataSetChanged();
		viewHolder.tabTwoAdapter.notifyDataSetChanged();
		animateBalances(coinDelta, diamondDelta);
	}
	
	/**
	 * Counts the coin and diamond balances up (or down) to their current values over 500 ms.
	 */
	void animateBalances(long coinDelta, long diamondDelta) {
		new AnimatedProgressTask(new ShopGoldCountAnimator(this, coinDelta), 500).start(false);
		new AnimatedProgressTask(new ShopDiamondCountAnimator(this, diamondDelta), 500).start(false);
	}
	
	/**
	 * A diamond pack was tapped: the price is confirmed first when the payment service asks for
	 * it, then the payment starts.
	 */
	void onPackClicked(CarInfo item) {
		if (ActivityInit.shouldShowFeeDialog(this)) {
			ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.tip),
					BuyPrompts.buildPromptText(DialogType.SHOP_BUY_DIAMOND, this, Integer.valueOf(item.getPrice())));
			dialog.setConfirmClickListener(new ShopConfirmClickListener(this, dialog, item));
			dialog.setOnCancelListener(new ShopCancelListener(this));
			dialog.show();
		} else {
			startPayment(item, 32, false);
		}
	}
	
	void confirmPurchase(CarInfo item) {
		startPayment(item, 32, true);
	}
	
	/**
	 * Sends the pack's payment through the payment bridge; its result goes to
	 * ShopPurchaseStateListener, which credits the diamonds when paid (2). A payment confirmed in a
	 * dialog uses request type + 100.
	 */
	void startPayment(CarInfo item, int requestType, boolean confirmed) {
		int type = confirmed ? requestType + 100 : requestType;
		log.info("startPayment " + type + " " + item.getId());
		new ActivityInit(this).request(type, String.valueOf(item.getId())).setListener(new ShopPurchaseStateListener(this, item));
	}
	
	/**
	 * Result of a purchase or exchange: 0 paid, 1 exchanged, 2 cancelled, 3 failed.
	 */
	void onPayResult(int result) {
		log.info("pay result " + result);
		setResult(result);
	}

}
