/*
 * Hosts the driver garage screen: it builds a SpeedRaceView, binds per-driver click listeners once
 * the view is ready, and runs the driver buy flow. A tap on a locked driver goes to tryBuyDriver,
 * which prices it and sets selectedIndex, driverCost, pendingPack and canAfford. The dialogs it
 * opens call back through BuyConfirmListener or GoldBuyListener into confirmDriverPurchase or
 * completePurchase, which read those fields, so tryBuyDriver must run first for the same driver.
 * An unlocked driver opens an upgrade dialog instead. On resume it starts the backdrop and may
 * offer a random driver pack.
 */
package com.garriro.race2.game.garage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.config.EventType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.DriverUpgradeDialog;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.game.layout.SpeedRaceView;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ActivityLauncher;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

public class GarageFragment extends BaseFragment {

	static GameLogger LOG = GameLogger.getLogger(GarageFragment.class);
	
	/**
	 * Created in onCreateView; onVisibilityChanged and bindClickListeners check it for null, while
	 * onResumeView and onPauseView use it directly.
	 */
	SpeedRaceView garageView;

	/**
	 * Confirm handler for the fee dialog shown when coins are short; one instance serves every
	 * tap.
	 */
	ConfirmCallback buyConfirmListener = new BuyConfirmListener(this);

	/**
	 * Row and price of the locked driver tapped last. tryBuyDriver sets both, and completePurchase
	 * reads them later, so they must come from the same tap.
	 */
	int selectedIndex = 0;
	long driverCost = 0L;
	/**
	 * Confirm handler for the dialog shown when coins already cover driverCost.
	 */
	ConfirmCallback unlockListener = new GoldBuyListener(this);

	/**
	 * Coin pack chosen by getCoinPackForAmount when coins are short; confirmPurchase,
	 * confirmDriverPurchase and MoneyBuyCallback read it later.
	 */
	public CarInfo pendingPack;
	/**
	 * 当前的钱是否足够直接购买所需的金币包
	 */
	private boolean canAfford = false;

	private Handler handler = new Handler();

	/**
	 * The view is created before super.onCreateView runs and is returned as the root, so the
	 * inflater and container are not used for it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		garageView = new SpeedRaceView(getActivity());
		
		super.onCreateView(inflater, container, savedInstanceState);
		return garageView;
	}

	/*
	 * 确认购买当前车手
	 */
	void confirmPurchase() {
		// Credits the pending pack's coins first, so the balance check below sees them. Example:
		// 300 coins plus a 1000-coin pack gives 1300, which covers a driverCost of 1200 and
		// unlocks at once.
		GameState.addCoins(pendingPack
				.getAmount(), false);
		ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(getActivity());
		boolean claimed = dialogs.claimFirstChargeWithListener(pendingPack,
				null);
		// MoneyBuyCallback reads pendingPack, so that field must still hold this pack when it
		// fires.
		dialogs.setCallback(new MoneyBuyCallback(this));
		if (!claimed) {
			dialogs.showDiamondBuySuccess();
		}
		// If the balance still falls short, nothing is unlocked here and the credited coins stay.
		if (GameState.getCoinAmount() >= driverCost) {
			LOG.info("\u89e3\u9501\u8f66\u624b\u6240\u9700\u91d1\u5e01\u6570========="+driverCost);
			// 金币可以解锁，直接解锁
			completePurchase();
		}
	}

	/**
	 * 购买车手成功后进行的操作
	 */
	final void completePurchase() {
		// Unlocks and selects the driver at selectedIndex, then takes driverCost coins; both
		// values come from the last tryBuyDriver call.
		tracker.track("race3d_click_ok");

		// 设置当前赛车手购买成功
		GameState.getDrivers()[selectedIndex].setUnlocked(true);
		// Runs after setUnlocked, so the index 1 check in recordUnlockEvents counts the driver
		// just bought.
		recordUnlockEvents();
		// 记录当前点击的赛车手
		GameState.setSelectedDriverIndex(selectedIndex);
		GameState.useCoins(driverCost, false);
		// 通知外部data解锁事件
		if (eventListener != null) {
			// The cost is sent negated, as a coin decrease.
			eventListener.onEvent(EventType.SPEED_RACER, -driverCost, 0);
		}
		StatsManager.getInstance().recordCost(
				CostType.COST_GOLD_BUY_CAR_DRIVER, driverCost);
		refreshView(selectedIndex);
	}

	/**
	 * Offers the random driver pack only when the config, its random driver info, a non-empty
	 * name, a non-empty driver list and isPackEnabled are all present; any missing piece returns
	 * silently.
	 */
	private void showPromptIfNeeded() {
		if (GameState.getGameConfig() == null
				|| GameState.getGameConfig().getRandomDriverInfo() == null
				|| StringUtils.isEmpty((CharSequence) GameState.getGameConfig().getRandomDriverInfo().getName())
				|| GameState.getGameConfig().getRandomDriverInfo()
				.getDriverList() == null
				|| GameState.getGameConfig().getRandomDriverInfo()
				.getDriverList().size() <= 0
				|| !GameState
				.isPackEnabled()) {
			return;
		}

		ActivityLauncher.showDriverPack(getActivity(), new UnlockCallback(
				this));
	}

	/**
	 * Saves the driver store and then redraws the garage view.
	 */
	public void refreshView(int newItem) {
		GameState.getDriverStore().save();
			garageView.refresh();
	}

	boolean onItemUnlock(int position) {
		tryBuyDriver(position);
		// Always true, unlike tryBuyDriverKeepEvent, which returns false for the same flow.
		return true;
	}

	/**
	 * Returns early when the driver's id equals the stored selected index; otherwise stores the
	 * selection, saves and redraws.
	 */
	void selectDriver(int newItem) {
		if (GameState.getDrivers()[newItem].getId() == GameState
				.getSelectedDriverIndex()) {
			return;
		}
		// 存储选择的车手
		GameState.selectDriver(newItem);
		GameState.getDriverStore().save();
		garageView.refresh();

	}

	/**
	 * Three outcomes: an unlocked driver opens the upgrade dialog; a locked one the coins can pay
	 * for opens the has-gold dialog wired to unlockListener; otherwise a coin pack is picked and
	 * the fee dialog or confirmDriverPurchase follows.
	 */
	private void tryBuyDriver(int selected) {

		if (!GameState.getDrivers()[selected].isUnlocked()) {
			// 执行此方法表明，车手处于锁定状态
			long cost = GameState.getDrivers()[selected].getPrice();
			selectedIndex = selected;
			// The listed price is adjusted by getUnlockPrice with the player's level; the long
			// price is cast to int for that call.
			driverCost = GameState
					.getUnlockPrice((int)cost, GameState.getPlayerStore()
							.getLevel());
			// 1。判断当前车手所持有的金币是否足够购买车手，不够移步1,够移步2
			if (GameState.getCoinAmount() < driverCost) {
				// 金币不够
				pendingPack = GameState.getCoinPackForAmount(driverCost);
				// 判断当前钱是否足够购买车手，够执行a操作，不够执行b操作
				if (GameState.getDiamondAmount() >= GameState
						.getDiamondPrice(pendingPack.getPrice())) {
					// Read later by confirmDriverPurchase to choose between spending money directly
					// and placing a paid order.
					canAfford = true;
				} else {
					canAfford = false;
				}
				// 点击购买车手按钮
				if (ActivityInit.shouldShowFeeDialog((Context) getActivity())) {
					// When shouldShowFeeDialog is true this fee dialog is shown and its confirm
					// goes through BuyConfirmListener; otherwise confirmDriverPurchase runs at
					// once with false as its first argument.
					FeeAlertDialog feeDialog = new ShopPurchaseDialogs(getActivity())
							.showPurchaseDialog(
									DialogType.BUY_CAR_DRIVER,
									driverCost, false);
					feeDialog.setConfirmCallback(buyConfirmListener);
					// The alternate confirm button image is set only when canAfford is true.
					if (canAfford) {
						feeDialog.getConfirmButton().setBackgroundResource(R.drawable.img_fee_confirm2);
					}
				} else
					confirmDriverPurchase(false, pendingPack,
							null);

			} else {
				// 弹出购买界面
				new ShopPurchaseDialogs(getActivity()).showPurchaseDialog(
						DialogType.BUY_CAR_DRIVER_HAS_GOLD,
						driverCost, true).setConfirmCallback(unlockListener);
			}
		} else {
			// The upgrade dialog gets the row index and the dialog host, and its result goes to
			// DriverUpgradeCallback.
			DriverUpgradeDialog dialog = new DriverUpgradeDialog(getActivity(), selected, getDialogHost());
			dialog.setResultListener(new DriverUpgradeCallback(this));
			dialog.show();
		}
	}

	boolean tryBuyDriverKeepEvent(int selected) {
		tryBuyDriver(selected);
		return false;
	}

	/**
	 * Mission 19 is completed on every call; mission 16 also when the driver at index 1 is
	 * unlocked.
	 */
	protected void recordUnlockEvents() {
		MissionManager.completeMission(19);

		if (GameState
				.getDrivers()[1].isUnlocked()) {
			MissionManager.completeMission(16);
		}
	}

	/**
	 * tryBuyDriver must run first, because canAfford and pendingPack come from it.
	 */
	public void confirmDriverPurchase(boolean diamond, CarInfo carInfo,
			FeeAlertDialog currentDialog) {

		// With canAfford, diamonds equal to getDiamondPrice of the pack price are spent, then
		// confirmPurchase credits the pack and unlocks if coins now cover driverCost.
		if (canAfford) {
			// 购买车手使用的是钱
			GameState.useDiamonds((long) GameState.getDiamondPrice(carInfo.getPrice()), true);
			confirmPurchase();

		} else {
			// Otherwise an order is sent for the pack price, and DriverBuyCallback receives the
			// dialog along with the result.
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(getActivity());
			// The order id is the car index plus 70, as for cars.
			dialogs.sendRequest(dialogs.adjustForFlag(diamond, GameState.getCarIndex() + 70),
					carInfo.getPrice());
			dialogs.setCallback(new DriverBuyCallback(this,
					currentDialog));
		}

	}

	@Override
	public void onVisibilityChanged(int visible) {
		// Nothing happens, not even the super call, until onCreateView has created garageView.
		if (garageView != null) {
			garageView.refresh();
			super.onVisibilityChanged(visible);
		}
	}
	
	@Override
	protected void onPageChanged(int index) {
		super.onPageChanged(index);
	}
	
	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		super.onRestoreState(savedInstanceState);
	}
	
	@Override
	public void onResumeView() {
		// Starts the backdrop before the pack prompt; onPauseView stops it, so the two calls stay
		// paired.
		garageView.backdrop.start();
		showPromptIfNeeded();
		super.onResumeView();
	}
	
	@Override
	public void onPauseView() {
		garageView.backdrop.stop();
		super.onPauseView();
	}
	
	@Override
	public void onViewReady() {
		super.onViewReady();
		// Listeners are bound only after super.onViewReady.
		bindClickListeners();
	}
	
	public void bindClickListeners() {
		// 绑定信息
		if(garageView != null) {
			// Loops over getDrivers().length, so racerItems needs at least that many rows; each
			// row gets new listeners for its action button, icon and badge.
			for (int i = 0; i < GameState.getDrivers().length; i++) {
				garageView.racerItems[i].actionButton.setOnClickListener(new DriverUnlockClickListener(this));
				garageView.racerItems[i].iconView
					.setOnClickListener(new DriverSelectClickListener(this));
				garageView.racerItems[i].badgeView
					.setOnClickListener(new DriverDetailClickListener(this));
			}
		}
	}
	
}
