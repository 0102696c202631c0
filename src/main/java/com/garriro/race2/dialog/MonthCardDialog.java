/*
 * Shows a week card in the first slot and a month card in the second, placed from MonthCardBounds,
 * with texts built from the game config and any discount. A buy tap closes the dialog and either
 * opens a fee confirmation whose callback calls startPayment, or calls startPayment at once;
 * startPayment sends the request through ShopPurchaseDialogs with a PayResultCallback. On result 2
 * that callback calls applyPurchase, which rewrites the MonthCardStore taken from GameState,
 * records the cost, refreshes the parent GiftDialog, shows a success dialog and passes 0 to any
 * registered ResultListener.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MonthCardStore;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.GiftInfo;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.ui.BaseDialog;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

/**
 * Monthly Card Purchase UI
 */
public class MonthCardDialog extends BaseDialog {

	private CheckBox selectCheckBox;
	Context context;
	private AbsoluteLayout layout;
	private ImageView closeButton;
	private ImageView card1;
	private ImageView title1;
	private ImageView pic1;
	private TextView content1;
	private ImageView buyButton1;
	private ImageView card2;
	private ImageView title2;
	private ImageView pic2;
	private TextView content2;
	private ImageView buyButton2;
	/**
	 * Package-private so the buy listeners can log clicks through it.
	 */
	GameCallback clickLogger;
	/**
	 * Replaced on every startPayment call, so it holds only the latest payment request.
	 */
	private ShopPurchaseDialogs payment;
	/**
	 * The store fetched from GameState at construction; applyPurchase overwrites its card data.
	 */
	private MonthCardStore purchaseInfo;
	/**
	 * Optional listener that gets 0 after a successful purchase and is skipped when null.
	 */
	private ResultListener callback;
	private GiftDialog parentDialog;
	
	// Internal callbacks
	ConfirmCallback weekCardCallback = new WeekCardConfirmCallback(this);
	/**
	 * Field initializers run before the constructor body, so both callbacks exist before any
	 * button can be tapped.
	 */
	ConfirmCallback monthCardCallback = new MonthCardConfirmCallback(this);

	public MonthCardDialog(Context ctx, GameCallback tracker, GiftDialog parentDlg) {
		super(ctx, R.layout.dialog_monthcard_detail_info,
				R.style.l_alert_dialog_DialogAlert);
		this.clickLogger = tracker;
		this.context = ctx;
		this.parentDialog = parentDlg;
		this.purchaseInfo = GameState.getMonthCardStore();
		// Called only after context and purchaseInfo are set, because updateDiscountTexts reads
		// both.
		initComponents();
	}

	/**
	 * Apply purchased card
	 */
	void applyPurchase(DialogType purchaseType) {
		// Track confirmation
		clickLogger.track("race3d_click_ok");
		
		// Clear previous state
		purchaseInfo.reset();
		// Resets the store and turns off the boosted and paid-car flags before the new card is
		// written, so values from an earlier card do not carry over.
		purchaseInfo.clearFlags();
		purchaseInfo.setBoosted(false);
		purchaseInfo.setPaidCar(false);
		
		// Set card info based on type
		if (purchaseType == DialogType.BUY_WEEK_CARD) {
			// Only BUY_WEEK_CARD maps to monthCard15; any other type takes the monthCard30 branch.
			// Each branch copies the gift id and days from its config entry and records that
			// entry's price as a cost.
			purchaseInfo.setCardType(MonthCardType.monthCard15);
			purchaseInfo.setGiftId(GameState.getGameConfig().getWeekCard().getId());
			purchaseInfo.setDays(GameState.getGameConfig().getWeekCard().getDays());
			StatsManager.getInstance().recordCost(CostType.COST_BUY_WEEK_CARD, 
				GameState.getGameConfig().getWeekCard().getPrice());
		} else {
			purchaseInfo.setCardType(MonthCardType.monthCard30);
			purchaseInfo.setGiftId(GameState.getGameConfig().getMonthCard().getId());
			purchaseInfo.setDays(GameState.getGameConfig().getMonthCard().getDays());
			StatsManager.getInstance().recordCost(CostType.COST_BUY_MONTH_CARD, 
				GameState.getGameConfig().getMonthCard().getPrice());
		}
		
		purchaseInfo.startPeriod();

		// Notify parent
		parentDialog.refresh();
		
		// Show confirmation
		ShopPurchaseDialogs dlg = new ShopPurchaseDialogs(getContext());
		// The success dialog appears before the result listener is notified.
		dlg.showDiamondBuySuccess();
		
		// Fire callback
		if (callback != null) {
			callback.onResult(0);
		}
	}

	/**
	 * Initiate payment flow
	 */
	final void startPayment(DialogType dialogType, int paymentId, FeeAlertDialog feeAlertDialog) {
		// The PayResultCallback keeps the type and the fee dialog, so a failed payment can reopen
		// that dialog.
		payment = new ShopPurchaseDialogs(context);
		PayResultCallback callback = new PayResultCallback(this, dialogType, feeAlertDialog);
		payment.setCallback(callback);
		
		// The paymentId is passed through unchanged; the price comes from the config entry for the
		// type, and every non-week type is priced as the month card.
		if (dialogType == DialogType.BUY_WEEK_CARD) {
			payment.sendRequest(paymentId, 
				GameState.getGameConfig().getWeekCard().getPrice());
		} else {
			payment.sendRequest(paymentId, 
				GameState.getGameConfig().getMonthCard().getPrice());
		}
	}

	private void initComponents() {
		// Locate view references
		findViews();
		
		// Apply layout
		layoutViews();
		
		// Set discount labels
		updateDiscountTexts();
		
		// Wire up buttons
		bindListeners();
		// Runs after bindListeners because Android's setOnClickListener makes a view clickable
		// again, which would undo setClickable(false) if the order were swapped.
		updateBuyButtons();
	}

	private void updateBuyButtons() {
		if (!GameState.getGameConfig().getWeekCard().isAvailable()) {
			buyButton1.setBackgroundResource(R.drawable.img_gift_buy_btn_gray);
			buyButton1.setClickable(false);
		}
		
		if (!GameState.getGameConfig().getMonthCard().isAvailable()) {
			buyButton2.setBackgroundResource(R.drawable.img_gift_buy_btn_gray);
			buyButton2.setClickable(false);
		}
	}
	
	private void bindListeners() {
		closeButton.setOnClickListener(new MonthCardCloseListener(this));
		buyButton1.setOnClickListener(new BuyWeekClickListener(this));
		buyButton2.setOnClickListener(new BuyMonthClickListener(this));
	}

	/**
	 * Save checkbox state to purchase info
	 */
	final void saveCheckState() {
		// Acts only when the box is checked, clearing the paid-car flag; an unchecked box leaves
		// the store as it is.
		if (selectCheckBox.isChecked()) {
			purchaseInfo.setPaidCar(false);
		}
	}

	/**
	 * Update discount text for each card
	 */
	private void updateDiscountTexts() {
		// Get discount multiplier
		float discount15 = GameState.getMonthCardDiscount(MonthCardType.monthCard15);
		float discount30 = GameState.getMonthCardDiscount(MonthCardType.monthCard30);
		float achievementDiscount = GameState.getMonthCardStore().getDiscount();
		
		// Week card content
		if (discount15 <= 0 || discount15 >= 1.0f) {
			// A discount counts only when it lies strictly between 0 and 1; otherwise the plain
			// config description is shown.
			content1.setText(Html.fromHtml(GameState.getGameConfig().getWeekCard().getDescription()));
		} else {
			// The multiplier becomes a truncated tenths figure for discount_info, e.g. 0.85 gives
			// (int) 8.5 = 8.
			int percent = (int)(discount15 * 10);
			String text = GameState.getGameConfig().getWeekCard().getDescription() + context.getResources().getString(R.string.discount_info, percent);
			content1.setText(Html.fromHtml(text));
		}
		
		// Month card content
		if (discount30 <= 0 || discount30 >= 1.0f) {
			content2.setText(Html.fromHtml(GameState.getGameConfig().getMonthCard().getDescription()));
		} else {
			int percent = (int)(discount30 * 10);
			String text = GameState.getGameConfig().getMonthCard().getDescription() + context.getResources().getString(R.string.discount_info, percent);
			content2.setText(Html.fromHtml(text));
		}
		
		// Apply achievement discount if active
		if (GameState.isMonthCardActive()) {
			// With a card active, the slot for the owned card type is rewritten from GiftInfo
			// using the store's own discount, replacing the config text set above; the other slot
			// keeps its text.
			if (purchaseInfo.getCardType() == MonthCardType.monthCard15) {
				if (achievementDiscount <= 0 || achievementDiscount >= 1.0f) {
					content1.setText(Html.fromHtml(GiftInfo.of(purchaseInfo.getCardType()).getDescription()));
				} else {
					int percent = (int)(achievementDiscount * 10);
					String text = GiftInfo.of(purchaseInfo.getCardType()).getDescription() + context.getResources().getString(R.string.discount_info, percent);
					content1.setText(Html.fromHtml(text));
				}
			} else if (purchaseInfo.getCardType() == MonthCardType.monthCard30) {
				if (achievementDiscount <= 0 || achievementDiscount >= 1.0f) {
					content2.setText(Html.fromHtml(GiftInfo.of(purchaseInfo.getCardType()).getDescription()));
				} else {
					int percent = (int)(achievementDiscount * 10);
					String text = GiftInfo.of(purchaseInfo.getCardType()).getDescription() + context.getResources().getString(R.string.discount_info, percent);
					content2.setText(Html.fromHtml(text));
				}
			}
		}
		
		// Adjust font sizes
		scaleTextSize(content1, 10);
		scaleTextSize(content2, 10);
	}

	private void findViews() {
		layout = findViewById(R.id.absoMonthLay);
		closeButton = findViewById(R.id.imgMonthClose);
		card1 = findViewById(R.id.imgMonthCard1);
		title1 = findViewById(R.id.imgMonthCardTitle1);
		pic1 = findViewById(R.id.imgMonthCardPic1);
		content1 = findViewById(R.id.tvMonthCardContent1);
		buyButton1 = findViewById(R.id.imgMonthCardBuyBtn1);
		card2 = findViewById(R.id.imgMonthCard2);
		title2 = findViewById(R.id.imgMonthCardTitle2);
		pic2 = findViewById(R.id.imgMonthCardPic2);
		content2 = findViewById(R.id.tvMonthCardContent2);
		buyButton2 = findViewById(R.id.imgMonthCardBuyBtn2);
		selectCheckBox = findViewById(R.id.chSelect);
	}

	/**
	 * Show month card purchase
	 */
	public void buyMonthCard() {
		// Check if confirmation dialog needed
		if (ActivityInit.shouldShowFeeDialog(context)) {
			// The confirmation dialog is shown only when shouldShowFeeDialog allows it; otherwise payment
			// starts directly with the same id the confirm callback uses when Alipay is not
			// checked.
			ShopPurchaseDialogs dlg = new ShopPurchaseDialogs(context);
			dlg.showPurchaseDialog(DialogType.BUY_MONTH_CARD, 0, false)
				.setConfirmCallback(monthCardCallback);
		} else {
			// A null fee dialog means a failed payment has no dialog for PayResultCallback to
			// reopen; saveCheckState below runs right away, before any payment result arrives.
			startPayment(DialogType.BUY_MONTH_CARD, 49, null);
		}
		
		// Save checkbox state
		saveCheckState();
	}
	
	/**
	 * Set result callback
	 */
	public void setCallback(ResultListener listener) {
		this.callback = listener;
	}

	/**
	 * Show weekly card purchase
	 */
	public void buyWeekCard() {
		// Check if confirmation dialog needed
		if (ActivityInit.shouldShowFeeDialog(context)) {
			ShopPurchaseDialogs dlg = new ShopPurchaseDialogs(context);
			dlg.showPurchaseDialog(DialogType.BUY_WEEK_CARD, 0, false)
				.setConfirmCallback(weekCardCallback);
		} else {
			// 48 is the id WeekCardConfirmCallback uses when Alipay is unchecked; here as well, no
			// fee dialog is passed.
			startPayment(DialogType.BUY_WEEK_CARD, 48, null);
		}
		
		// Save checkbox state
		saveCheckState();
	}

	/**
	 * Uses the scaler inherited from BaseDialog and needs every view found first, which is why
	 * initComponents runs findViews before it.
	 */
	public void layoutViews() {
		// The container measures 764 by 338 design units, with each axis scaled separately, before
		// the child rectangles are applied.
		int containerWidth = scaler.scaleX(764);
		int containerHeight = scaler.scaleY(338);
		layout.setLayoutParams(new FrameLayout.LayoutParams(containerWidth, containerHeight));
		
		scaler.applyRect(closeButton, MonthCardBounds.CLOSE_BOUNDS);
		scaler.applyRect(card1, MonthCardBounds.CARD1_BOUNDS);
		scaler.applyRect(title1, MonthCardBounds.TITLE1_BOUNDS);
		scaler.applyRect(pic1, MonthCardBounds.PIC1_BOUNDS);
		scaler.applyRect(content1, MonthCardBounds.CONTENT1_BOUNDS);
		scaler.applyRect(buyButton1, MonthCardBounds.BUY1_BOUNDS);
		scaler.applyRect(card2, MonthCardBounds.CARD2_BOUNDS);
		scaler.applyRect(title2, MonthCardBounds.TITLE2_BOUNDS);
		scaler.applyRect(pic2, MonthCardBounds.PIC2_BOUNDS);
		scaler.applyRect(content2, MonthCardBounds.CONTENT2_BOUNDS);
		scaler.applyRect(buyButton2, MonthCardBounds.BUY2_BOUNDS);
		scaler.applyRect(selectCheckBox, MonthCardBounds.CHECKBOX_BOUNDS);
	}
}
