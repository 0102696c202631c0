/*
 * Shows four purchasable offers (a newcomer gift, a tyrant gift, a week card and a month card),
 * each in its own TabHost tab, with a RadioGroup used to pick the tab. The constructor inflates
 * the layout and runs initialize, which looks up the views, registers the tabs, sizes everything
 * through the inherited scaler, fills the description and discount texts, and binds the listeners.
 * Each time the dialog starts, onStart calls refresh and then selectDefaultTab. A purchase goes
 * through one of the show*Purchase methods, which sends a request via ShopPurchaseDialogs and
 * hands the result to a per-offer ResultListener. That listener updates GameState, the shared
 * MonthCardStore and this dialog's views. The package-private fields are the state those helper
 * classes read and write.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.garriro.race2.data.MonthCardStore;
import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.GiftInfo;
import com.garriro.race2.ui.BaseDialog;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

import java.util.HashMap;
import java.util.Map;

public class GiftDialog extends BaseDialog {

	private AbsoluteLayout giftLayout;
	private ImageView closeButton;

	private TextView newmanInfo;
	private ImageView newmanTitleImage;
	/**
	 * The buy buttons are package-private so the purchase listeners can grey them out or swap
	 * their background after a purchase.
	 */
	ImageView newmanButton;
	private TextView tyrantInfo;
	private ImageView tyrantTitleImage;
	ImageView tyrantButton;
	private TextView weekInfo;
	private ImageView weekTitleImage;
	ImageView weekButton;
	private TextView weekTips;
	private TextView monthInfo;
	private ImageView monthTitleImage;
	ImageView monthButton;
	private TextView monthTips;
	private RadioGroup radioGroup;
	private RadioButton newmanRadio;
	private RadioButton tyrantRadio;
	private RadioButton weekRadio;
	private RadioButton monthRadio;

	/**
	 * RadioCheckListener uses tabHost to switch tabs; callback receives the result codes that this
	 * dialog and its purchase listeners report, and may be null.
	 */
	TabHost tabHost;
	ResultListener callback;

	/**
	 * This is the shared week/month card record taken from GameState. The week and month purchase
	 * listeners reset and refill it, and refreshGiftState and claimCardReward read its type, dates
	 * and claimed days.
	 */
	MonthCardStore cardState;
	/**
	 * When false, RadioCheckListener leaves the next check change untracked and sets the flag back
	 * to true. The newcomer and tyrant purchase listeners clear it just before calling
	 * selectDefaultTab.
	 */
	boolean trackCheck = true;
	/**
	 * Maps each offer's price (an autoboxed int) to its GiftInfo and is filled in
	 * selectDefaultTab. Two offers with equal prices share one key, so the later put replaces the
	 * earlier offer.
	 */
	Map productMap;
	/**
	 * True until RadioCheckListener handles its first check change, which it then leaves
	 * untracked.
	 */
	boolean skipCheck = true;
	/**
	 * Each ConfirmCallback is handed to a fee confirmation dialog; it picks a request id and calls
	 * the matching show*Purchase method.
	 */
	ConfirmCallback newmanBuyListener = new NewmanConfirmCallback(this);
	ConfirmCallback tyrantBuyListener = new TyrantConfirmCallback(this);
	ConfirmCallback monthBuyListener = new MonthConfirmCallback(this);

	ConfirmCallback weekBuyListener = new WeekConfirmCallback(this);

	Context context;

	GameCallback tracker;

	/**
	 * Replaced by every show*Purchase call, so only the dialog of the latest request is kept.
	 */
	private ShopPurchaseDialogs purchaseDialog;

	/**
	 * context and cardState are assigned before initialize because updatePriceTexts reads both of
	 * them.
	 */
	public GiftDialog(Context context, GameCallback tracker) {
		super(context, R.layout.dialog_gift_detail_info_new,
				R.style.l_alert_dialog_DialogAlert);
		this.tracker = tracker;
		this.context = context;
		this.cardState = GameState.getMonthCardStore();
		this.productMap = new HashMap();
		initialize();
	}

	/**
	 * Any earlier purchase dialog is replaced. dialog may be null when the newcomer click listener
	 * skips the fee dialog; otherwise NewmanPurchaseListener keeps it so a result of 3 can show it
	 * again. The amount sent is the configured newcomer gift price.
	 */
	void showNewmanPurchase(int requestId, FeeAlertDialog dialog) {
		this.purchaseDialog = new ShopPurchaseDialogs(this.context);
		this.purchaseDialog
				.setCallback(new NewmanPurchaseListener(this, dialog));
		this.purchaseDialog
				.sendRequest(requestId, GameState.getGameConfig()
						.getNewcomerGift().getPrice());
	}

	/**
	 * GONE removes both views from the layout, not just from sight.
	 */
	private void hideViews(View buttonsView, View tipsView, String date) {
		buttonsView.setVisibility(View.GONE);
		tipsView.setVisibility(View.GONE);
	}

	/**
	 * With no card type or an empty start date, the buttons are reset. Inside the card period the
	 * card is marked not purchasable, and for monthCard15 monthRadio and weekButton are hidden;
	 * for any other type weekRadio and monthButton are hidden. Outside the period the buttons are
	 * reset again.
	 */
	private void refreshGiftState(String dateTime) {
		if ((this.cardState.getCardType() == null)
				|| "".equals(this.cardState.getStartDate())) {
			resetGiftButtons();
			return;
		}
		if (isWithinCardPeriod(dateTime)) {
			this.cardState.setPurchasable(false);
			if (this.cardState.getCardType() == MonthCardType.monthCard15)
				hideViews(this.monthRadio, this.weekButton,
						dateTime);
			else
				hideViews(this.weekRadio, this.monthButton, dateTime);

		} else {
			resetGiftButtons();
		}
	}

	/**
	 * Same flow as showNewmanPurchase, but results go to TyrantPurchaseListener and the amount is
	 * the tyrant gift price.
	 */
	final void showTyrantPurchase(int requestId, FeeAlertDialog dialog)
	{
		this.purchaseDialog = new ShopPurchaseDialogs(this.context);
		this.purchaseDialog.setCallback(new TyrantPurchaseListener(this, dialog));
		this.purchaseDialog.sendRequest(requestId, GameState.getGameConfig().getTyrantGift().getPrice());
	}


	/**
	 * Only rejects dateTime when compareDates returns 1 against the end date or -1 against the
	 * start date. Any other result, including equality, counts as inside, so both end days belong
	 * to the period.
	 */
	private boolean isWithinCardPeriod(String dateTime) {
		return (DateUtil.compareDates(dateTime, this.cardState.getEndDate(), "yyyy-MM-dd") != 1)
				&& (DateUtil.compareDates(dateTime, this.cardState.getStartDate(), "yyyy-MM-dd") != -1);
	}

	/**
	 * Same flow as showNewmanPurchase, with WeekPurchaseListener and the week card price.
	 */
	final void showWeekPurchase(int requestId, FeeAlertDialog dialog)
	{
		this.purchaseDialog = new ShopPurchaseDialogs(this.context);
		this.purchaseDialog.setCallback(new WeekPurchaseListener(this, dialog));
		this.purchaseDialog.sendRequest(requestId, GameState.getGameConfig().getWeekCard().getPrice());
	}

	/**
	 * Same flow as showNewmanPurchase, with MonthPurchaseListener and the month card price.
	 */
	final void showMonthPurchase(int requestId, FeeAlertDialog dialog)
	{
		this.purchaseDialog = new ShopPurchaseDialogs(this.context);
		this.purchaseDialog.setCallback(new MonthPurchaseListener(this, dialog));
		this.purchaseDialog.sendRequest(requestId, GameState.getGameConfig().getMonthCard().getPrice());
	}

	/**
	 * findViews must run first because every later step uses the view fields. The tabs must exist
	 * before the radio listener can switch to them by tag.
	 */
	private void initialize() {
		findViews();
		setupTabs();
		layoutViews();
		updatePriceTexts();
		bindClickListeners();
		getWindow().setWindowAnimations(R.style.multi_dialog_style);
	}

	/**
	 * Chooses the initial tab: it walks the prices from highest to lowest and checks the first
	 * radio whose offer is available and whose radio is still visible. For example, with prices
	 * newman 6, tyrant 30, week 15 and month 25, and the tyrant radio hidden after a purchase, the
	 * order is 30, 25, 15, 6, so 30 is skipped and the month radio gets checked. If nothing
	 * matches, the current check stays as it was.
	 */
	final void selectDefaultTab() {
		int newmanPrice = GameState.getGameConfig().getNewcomerGift().getPrice();
		int tyrantPrice = GameState.getGameConfig().getTyrantGift().getPrice();
		int weekPrice = GameState.getGameConfig().getWeekCard().getPrice();
		int monthPrice = GameState.getGameConfig().getMonthCard().getPrice();

		productMap.put(newmanPrice, GameState.getGameConfig().getNewcomerGift());
		productMap.put(tyrantPrice, GameState.getGameConfig()
				.getTyrantGift());

		productMap.put(weekPrice, GameState.getGameConfig()
				.getWeekCard());

		productMap.put(monthPrice, GameState.getGameConfig()
				.getMonthCard());

		int array[] = { newmanPrice, tyrantPrice, weekPrice, monthPrice };

		// sort descending so the most expensive available offer is selected first
		for (int i = 0; i < array.length - 1; i++) {
			for (int j = i + 1; j < array.length; j++) {
				if (array[i] < array[j]) {
					int k = array[i];
					array[i] = array[j];
					array[j] = k;
				}
			}
		}

		for (int i = 0; i < array.length; i++) {
			if (((GiftInfo) productMap.get(array[i])).isAvailable()) {

				// When two offers share a price, this chain matches the earlier branch (newman,
				// then tyrant, week, month), while availability was read from the entry that won
				// in productMap.
				if ((array[i] == newmanPrice)
						&& (this.newmanRadio.getVisibility() == View.VISIBLE)) {
					// Checking a radio fires RadioCheckListener, which switches the TabHost to the
					// matching tab.
					this.newmanRadio.setChecked(true);
				} else if ((array[i] == tyrantPrice)
						&& (this.tyrantRadio.getVisibility() == View.VISIBLE)) {
					this.tyrantRadio.setChecked(true);
				} else if ((array[i] == weekPrice)
						&& (this.weekRadio.getVisibility() == View.VISIBLE)) {
					this.weekRadio.setChecked(true);
				} else if ((array[i] == monthPrice)
						&& (this.monthRadio.getVisibility() == View.VISIBLE)) {
					this.monthRadio.setChecked(true);
				} else {
					// The offer is available but its radio is hidden, so the loop tries the next
					// lower price.
					continue;
				}
				break;
			}

		}
		updateRadioBackgrounds();
	}

	/**
	 * A TabHost obtained by id needs setup() before addTab. The tags must match those that
	 * RadioCheckListener passes to setCurrentTabByTag. The indicators are empty because the radios
	 * act as the tab selectors.
	 */
	private void setupTabs() {
		this.tabHost.setup();
		this.tabHost.addTab(this.tabHost.newTabSpec("newman")
				.setIndicator("").setContent(R.id.absLayNewman));
		this.tabHost.addTab(this.tabHost.newTabSpec("tyrant")
				.setIndicator("").setContent(R.id.absLayTyrant));
		this.tabHost.addTab(this.tabHost.newTabSpec("week").setIndicator("")
				.setContent(R.id.absLayWeek));
		this.tabHost.addTab(this.tabHost.newTabSpec("month")
				.setIndicator("").setContent(R.id.absLayMonth));
	}

	/**
	 * Makes the week and month buttons clickable again, marks the card purchasable and hides both
	 * tip texts. This method only ever hides radios, never makes them visible again.
	 */
	private void resetGiftButtons() {
		this.weekButton.setBackgroundResource(R.drawable.img_gift_get_isclickable);
		this.weekButton.setClickable(true);
		this.monthButton
				.setBackgroundResource(R.drawable.img_gift_get_isclickable);
		this.monthButton.setClickable(true);
		this.cardState.setPurchasable(true);
		this.weekTips.setVisibility(View.GONE);
		this.monthTips.setVisibility(View.GONE);

		if (!GameState.getGameConfig().getWeekCard().isAvailable())
			this.weekRadio.setVisibility(View.GONE);
		if (!GameState.getGameConfig().getMonthCard().isAvailable())
			this.monthRadio.setVisibility(View.GONE);

	}

	/**
	 * The newcomer radio is hidden once GameState.shieldOn is set (NewmanPurchaseListener sets it)
	 * or when the gift is unavailable. The tyrant radio follows GameState.hasMonthlyCard in the
	 * same way.
	 */
	private void hideOwnedCards() {
		if ((GameState.shieldOn)
				|| (!GameState.getGameConfig().getNewcomerGift().isAvailable())) {
			this.newmanRadio.setVisibility(View.GONE);
		}
		if ((GameState.hasMonthlyCard)
				|| (!GameState.getGameConfig().getTyrantGift().isAvailable())) {
			this.tyrantRadio.setVisibility(View.GONE);
		}

	}

	/**
	 * The discount_info text is appended only when a multiplier lies strictly between 0 and 1,
	 * formatted as (int)(10 * multiplier); for example 0.75 gives 7.5, truncated to 7. While a
	 * card is active, the week or month text is then overwritten with the description of the gift
	 * stored in cardState, using the store's own discount.
	 */
	private void updatePriceTexts() {
		float weekMultiplier = GameState
				.getMonthCardDiscount(MonthCardType.monthCard15);
		float monthMultiplier = GameState
				.getMonthCardDiscount(MonthCardType.monthCard30);

		this.newmanInfo.setText(Html.fromHtml(GameState.getGameConfig().getNewcomerGift()
				.getDescription()));
		this.tyrantInfo.setText(Html.fromHtml(GameState.getGameConfig().getTyrantGift()
				.getDescription()));

		float cardDiscount = GameState.getMonthCardStore().getDiscount();
		if ((weekMultiplier <= 0.0F) || (weekMultiplier >= 1.0F)) {
			this.weekInfo.setText(Html.fromHtml(GameState.getGameConfig().getWeekCard()
					.getDescription()));
		} else {
			this.weekInfo.setText(Html.fromHtml(new StringBuilder()
					.append(GameState.getGameConfig().getWeekCard().getDescription())
					.append(this.context
							.getResources()
							.getString(
									R.string.discount_info,
									(int) (10.0F * weekMultiplier)))
					.toString()));
		}

		if ((monthMultiplier <= 0.0F) || (monthMultiplier >= 1.0F)) {
			this.monthInfo.setText(Html.fromHtml(GameState.getGameConfig().getMonthCard()
					.getDescription()));
		} else {
			this.monthInfo.setText(Html.fromHtml(new StringBuilder()
					.append(GameState.getGameConfig().getMonthCard().getDescription())
					.append(this.context
							.getResources()
							.getString(
									R.string.discount_info,
									(int) (10.0F * monthMultiplier)))
					.toString()));
		}

		// Runs after the default texts, so for an active card its stored gift and discount replace
		// the text just set for that card type.
		if (GameState.isMonthCardActive()) {

			if (this.cardState.getCardType() == MonthCardType.monthCard15) {
				if ((cardDiscount <= 0.0F) || (cardDiscount >= 1.0F)) {
					this.weekInfo.setText(Html.fromHtml(GiftInfo.findById(
							this.cardState.getGiftId()).getDescription()));
				} else {
					this.weekInfo.setText(Html.fromHtml(new StringBuilder()
							.append(GiftInfo.findById(this.cardState.getGiftId()).getDescription())
							.append(this.context
									.getResources()
									.getString(
											R.string.discount_info,
											(int) (10.0F * cardDiscount)))
							.toString()));
				}

			} else if (this.cardState.getCardType() == MonthCardType.monthCard30) {
				if ((cardDiscount <= 0.0F) || (cardDiscount >= 1.0F)) {
					this.monthInfo.setText(Html.fromHtml(GiftInfo.findById(
							this.cardState.getGiftId()).getDescription()));
				} else {
					this.monthInfo.setText(Html.fromHtml(new StringBuilder()
							.append(GiftInfo.findById(this.cardState.getGiftId()).getDescription())
							.append(this.context
									.getResources()
									.getString(
											R.string.discount_info,
											(int) (10.0F * cardDiscount)))
							.toString()));
				}
			}
		}

		// Gives all six texts the same size of 12 through the inherited scaleTextSize.
		scaleTextSize(this.newmanInfo, 12);
		scaleTextSize(this.tyrantInfo, 12);
		scaleTextSize(this.weekInfo, 12);
		scaleTextSize(this.monthInfo, 12);
		scaleTextSize(this.monthTips, 12);
		scaleTextSize(this.weekTips, 12);
	}

	private void bindClickListeners() {
		bindRadioListener();
		bindTabListener();
		this.closeButton.setOnClickListener(new GiftCloseListener(this));
		this.newmanButton.setOnClickListener(new NewmanBuyClickListener(this));
		this.tyrantButton.setOnClickListener(new TyrantBuyClickListener(this));
		this.weekButton.setOnClickListener(new WeekCardClickListener(this));
		this.monthButton.setOnClickListener(new MonthCardClickListener(this));
	}

	private void bindTabListener() {
		if (this.tabHost != null)
			this.tabHost.setOnTabChangedListener(new TabChangeListener(this));
	}

	/**
	 * First paints every visible radio with its unchecked image. Then only the first checked
	 * radio, in newman, tyrant, week, month order, gets its checked image; a RadioGroup holds at
	 * most one checked button.
	 */
	final void updateRadioBackgrounds() {
		if ((this.newmanRadio != null)
				&& (this.newmanRadio.getVisibility() == View.VISIBLE)) {
			this.newmanRadio
					.setBackgroundResource(R.drawable.img_newman_unchecked);
		}
		if ((this.tyrantRadio != null)
				&& (this.tyrantRadio.getVisibility() == View.VISIBLE)) {
			this.tyrantRadio
					.setBackgroundResource(R.drawable.img_tyrant_unchecked);
		}
		if ((this.weekRadio != null) && (this.weekRadio.getVisibility() == View.VISIBLE)) {
			this.weekRadio
					.setBackgroundResource(R.drawable.img_week_unchecked);
		}
		if ((this.monthRadio != null)
				&& (this.monthRadio.getVisibility() == View.VISIBLE)) {
			this.monthRadio
					.setBackgroundResource(R.drawable.img_month_unchecked);
		}

		if ((this.newmanRadio != null) && (this.newmanRadio.isChecked()))
			this.newmanRadio.setBackgroundResource(R.drawable.img_newman_checked);
		else if ((this.tyrantRadio != null) && (this.tyrantRadio.isChecked())) {
			this.tyrantRadio.setBackgroundResource(R.drawable.img_tyrant_checked);

		} else if ((this.weekRadio != null) && (this.weekRadio.isChecked())) {
			this.weekRadio.setBackgroundResource(R.drawable.img_week_checked);

		} else if ((this.monthRadio != null) && (this.monthRadio.isChecked()))
			this.monthRadio
					.setBackgroundResource(R.drawable.img_month_checked);
	}

	/**
	 * Grants the active card's gift items for today and then records today as claimed. The claim
	 * happens only when the card has a type and a start date, today lies within start and end as
	 * reported by compareDates, and today is not already among the claimed dates.
	 */
	private void claimCardReward() {
		String today = DateUtil.getToday();

		// only once per day while the card period is running
		if ((this.cardState.getCardType() != null)
				&& !"".equals(this.cardState.getStartDate())
				&& (DateUtil.compareDates(today, this.cardState.getStartDate(), "yyyy-MM-dd") >= 0)
				&& (DateUtil.compareDates(today, this.cardState.getEndDate(), "yyyy-MM-dd") <= 0)
				&& (this.cardState.getClaimedDates().indexOf(today) == -1)) {

			if (this.cardState.getCardType() == MonthCardType.monthCard15) {
				GameState.applyRewards(GiftInfo.findById(this.cardState.getGiftId()).getItems());
			} else {
				GameState.applyRewards(GiftInfo.findById(this.cardState.getGiftId()).getItems());
			}
			// Recording the claim is what keeps a second call on the same day from granting the
			// items again.
			this.cardState.markClaimed();
		}
	}

	private void findViews() {
		giftLayout = (AbsoluteLayout) findViewById(R.id.absoGiftLay);
		closeButton = (ImageView) findViewById(R.id.imgGiftClose);

		newmanInfo = (TextView) findViewById(R.id.tvNewmanInfo);
		newmanButton = (ImageView) findViewById(R.id.imgNewmanBtn);
		newmanTitleImage = (ImageView) findViewById(R.id.imgNewmanTitle);

		tyrantTitleImage = (ImageView) findViewById(R.id.imgTyrantTitle);
		tyrantInfo = (TextView) findViewById(R.id.tvTyrantInfo);
		tyrantButton = (ImageView) findViewById(R.id.imgTyrantBtn);

		weekTitleImage = (ImageView) findViewById(R.id.imgWeekTitle);
		weekInfo = (TextView) findViewById(R.id.tvWeekInfo);
		weekButton = (ImageView) findViewById(R.id.imgWeekBtn);
		weekTips = (TextView) findViewById(R.id.tvWeekTips);

		monthTitleImage = (ImageView) findViewById(R.id.imgMonthTitle);
		monthInfo = (TextView) findViewById(R.id.tvMonthInfo);
		monthButton = (ImageView) findViewById(R.id.imgMonthBtn);
		monthTips = (TextView) findViewById(R.id.tvMonthTips);

		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

		newmanRadio = (RadioButton) findViewById(R.id.rbNewman);
		tyrantRadio = (RadioButton) findViewById(R.id.rbTyrant);
		weekRadio = (RadioButton) findViewById(R.id.rbWeek);
		monthRadio = (RadioButton) findViewById(R.id.rbMonth);
		this.tabHost = ((TabHost) findView(R.id.tabHostGift));
	}

	/**
	 * Hiding the newcomer and tyrant radios comes before the card state update. Both steps run
	 * before selectDefaultTab in onStart, so the visibility checks there see the final state.
	 */
	public void refresh() {
		String today = DateUtil.getToday();
		hideOwnedCards();
		refreshGiftState(today);
	}

	public void setCallback(ResultListener callback) {
		this.callback = callback;
	}

	/**
	 * Tracks the click, claims today's card reward if one is due, and reports 0 to the callback.
	 * It then shows a toast and reports 400000 to the same callback; nothing is reported when
	 * callback is null.
	 */
	public void onLowTierBought() {
		this.tracker.track("race3d_click_ok");
		claimCardReward();
		if (this.callback != null) {
			this.callback.onResult(0);
		}

		Toast.makeText(this.context, R.string.str_getsuccess_tips, Toast.LENGTH_LONG).show();
		if (this.callback != null)
			this.callback.onResult(400000);
	}

	/**
	 * Same sequence as onLowTierBought, but the second value reported is 1000000.
	 */
	public void onHighTierBought() {
		this.tracker.track("race3d_click_ok");
		claimCardReward();
		if (this.callback != null) {
			this.callback.onResult(0);
		}
		Toast.makeText(this.context, R.string.str_getsuccess_tips, Toast.LENGTH_LONG).show();
		if (this.callback != null)
			this.callback.onResult(1000000);
	}

	public void bindRadioListener() {
		if (this.radioGroup != null)
			this.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(
					this));
	}

	/**
	 * Sizes the root layout to 543 by 326 units converted through scaler, then places each view
	 * with the ButtonBounds rectangles.
	 */
	public void layoutViews() {
		int dialogWidth = scaler.scaleX(543);
		int dialogHeight = scaler.scaleY(326);

		this.giftLayout.setLayoutParams(new FrameLayout.LayoutParams(
				dialogWidth, dialogHeight));

		this.scaler.applyRect(this.closeButton, ButtonBounds.CLOSE_BUTTON_BOUNDS);
		this.scaler.applyRect(this.radioGroup, ButtonBounds.RADIO_GROUP_BOUNDS);
		this.scaler.applyRect(this.tabHost, ButtonBounds.TAB_HOST_BOUNDS);

		this.scaler.applyRect(this.newmanTitleImage, ButtonBounds.NEWMAN_TITLE_BOUNDS);
		this.scaler.applyRect(this.newmanInfo, ButtonBounds.NEWMAN_INFO_BOUNDS);
		this.scaler.applyRect(this.newmanButton, ButtonBounds.NEWMAN_BUTTON_BOUNDS);

		this.scaler.applyRect(this.tyrantTitleImage, ButtonBounds.TYRANT_TITLE_BOUNDS);
		this.scaler.applyRect(this.tyrantInfo, ButtonBounds.TYRANT_INFO_BOUNDS);
		this.scaler.applyRect(this.tyrantButton, ButtonBounds.TYRANT_BUTTON_BOUNDS);

		this.scaler.applyRect(this.weekTitleImage, ButtonBounds.WEEK_TITLE_BOUNDS);
		this.scaler.applyRect(this.weekInfo, ButtonBounds.WEEK_INFO_BOUNDS);
		this.scaler.applyRect(this.weekButton, ButtonBounds.WEEK_BUTTON_BOUNDS);

		this.scaler.applyRect(this.monthTitleImage, ButtonBounds.MONTH_TITLE_BOUNDS);
		this.scaler.applyRect(this.monthInfo, ButtonBounds.MONTH_INFO_BOUNDS);
		this.scaler.applyRect(this.monthButton, ButtonBounds.MONTH_BUTTON_BOUNDS);

		// A single LayoutParams instance of 128 by 57 scaled units is shared by all four radios.
		LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(
				scaler.scaleX(128), scaler.scaleY(57));
		this.newmanRadio.setLayoutParams(radioParams);
		this.tyrantRadio.setLayoutParams(radioParams);
		this.weekRadio.setLayoutParams(radioParams);
		this.monthRadio.setLayoutParams(radioParams);
	}

	/**
	 * refresh runs before selectDefaultTab so that radios hidden by refresh are skipped when the
	 * default tab is chosen.
	 */
	@Override
	protected void onStart() {
		refresh();
		selectDefaultTab();
		super.onStart();
	}
}
