/*
 * Builds the VIP benefits dialog in two phases. The constructor finds the views, scales every rect
 * and text size and attaches listeners, once; onStart calls refreshContent on every show to fill
 * the texts from GameState. refreshContent reloads the month card store into vipCard, computes the
 * remaining days, takes the per-claim coin and rocket amounts from the week or month card config
 * through lastPropAmount, picks discounted or plain titles from the card's discount multiplier,
 * and ends with updateGetButton. The claim and goto buttons share one ItemClickListener, while the
 * close button has its own.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MonthCardStore;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.GiftInfo;
import com.garriro.race2.ui.BaseDialog;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.ItemSelectListener;
import com.xdsw.threeDs7sc.R;

/**
 * Shows the active VIP card: remaining days, per-claim coin and rocket amounts, discount titles
 * and a once-a-day claim button. Laid out on a 533x319 design grid.
 */
public class VipTreatmentDialog extends BaseDialog {
    /**
     * Top-level box; layoutViews replaces its params with the scaled dialog size.
     */
    private AbsoluteLayout root;

    private TextView remainDayText;
    private ImageView closeButton;
    private ScrollView scrollView;

    /**
     * Row containers numbered like the backgrounds; titles and goto buttons exist only for rows 02
     * to 06.
     */
    private AbsoluteLayout item01;
    private AbsoluteLayout item02;
    private AbsoluteLayout item03;
    private AbsoluteLayout item04;
    private AbsoluteLayout item05;
    private AbsoluteLayout item06;

    private ImageView itemBg01;
    private ImageView itemBg02;
    private ImageView itemBg03;
    private ImageView itemBg04;
    private ImageView itemBg05;
    private ImageView itemBg06;

    private TextView title02;
    private TextView title03;
    private TextView title04;
    private TextView title05;
    private TextView title06;

    /**
     * Positioned only; the numbers beside them are filled by refreshContent through vip_prop_num.
     */
    private ImageView goldIcon;
    private ImageView rocketIcon;

    private TextView goldNumText;
    private TextView rocketNumText;

    private ImageView getButton;
    private ImageView goto02Button;
    private ImageView goto03Button;
    private ImageView goto04Button;
    private ImageView goto05Button;
    private ImageView goto06Button;

    /**
     * Assigned only by refreshContent, so it stays null until the first show; updateGetButton
     * reads it.
     */
    private MonthCardStore vipCard;

    /**
     * Returns the amount of the last item of the given type. Earlier
     * matches are overwritten, not added. Coin items of 100 then 50 give 50, and no match or an
     * empty list gives 0.
     */
    private long lastPropAmount(GiftInfo info, AwardType type) {
        long ret = 0;
        int i;
        for (i = 0; i < info.getItems().size(); ++i) {
            // Each element is cast to AwardItem, so the list must hold only AwardItem instances;
            // getItems is called again on every pass.
            if (((AwardItem) info.getItems().get(i)).getType() == type) {
                ret = ((AwardItem) info.getItems().get(i)).getValue();
            }
        }
        return ret;
    }

    /**
     * Used for the string resources in refreshContent.
     */
    private Context context;

    /**
     * One shared listener serves the claim button and all five goto buttons. It branches on view
     * id.
     */
    private View.OnClickListener clickListener = new ItemClickListener(this);
    /**
     * Package-visible and null until setItemListener is called.
     */
    ItemSelectListener itemListener;

    /**
     * Both are package-visible; VipTreatmentCloseListener reads tracker.
     */
    GiftDialog giftDialog;
    GameCallback tracker;


    public VipTreatmentDialog(Context context,
                              GiftDialog giftDialog,
                              GameCallback tracker) {
        super(context, R.layout.dialog_vip_treatment, R.style.l_alert_dialog_DialogAlert);

        this.tracker = tracker;
        this.context = context;
        this.giftDialog = giftDialog;

        // Views are laid out and wired once here, and their texts stay unset until onStart calls
        // refreshContent.
        setup();
    }

    private void setup() {
        findViews();
        // findViews must run first, because layoutViews and bindListeners use the fields it fills.
        layoutViews();
        bindListeners();

        getWindow().setWindowAnimations(R.style.multi_dialog_style);
    }

    /**
     * vipCard must already be set by refreshContent. The claim button is enabled only when today's
     * date is not found in the claimed dates. Each state also swaps the image and the rect, 99x51
     * or 74x74.
     */
    final void updateGetButton() {
        // getToday is matched against the claimed dates as a string, so both must use the same
        // date format.
        String today = DateUtil.getToday();

        // indexOf returns -1 only when today is absent; any position, 0 included, counts as
        // already claimed.
        if (vipCard.getClaimedDates().indexOf(today) == -1) {
            // not claimed, enable
            getButton.setBackgroundResource(R.drawable.img_vip_get);
            getButton.setClickable(true);
            scaler.applyRect(getButton, VipTreatRects.getButtonRect);
        }
        else {
            getButton.setBackgroundResource(R.drawable.img_vip_get_done);
            // This has to run after bindListeners: setOnClickListener makes a view clickable
            // again, which would undo this disabled state, and that is why the refresh happens in
            // onStart.
            getButton.setClickable(false);
            scaler.applyRect(getButton, VipTreatRects.doneButtonRect);
        }
    }

    private void bindListeners() {
        // Close has its own listener object instead of the shared clickListener.
        closeButton.setOnClickListener(new VipTreatmentCloseListener(this));

        getButton.setOnClickListener(clickListener);

        goto02Button.setOnClickListener(clickListener);
        goto03Button.setOnClickListener(clickListener);
        goto04Button.setOnClickListener(clickListener);
        goto05Button.setOnClickListener(clickListener);
        goto06Button.setOnClickListener(clickListener);
    }

    private void findViews() {
        // findViewById returns null for an id missing from the layout, and layoutViews would then
        // fail on that field.
        root = (AbsoluteLayout)findViewById(R.id.absVipTreatLay);
        remainDayText = (TextView)findViewById(R.id.tvRemainDay);
        closeButton = (ImageView)findViewById(R.id.imgVipTreatClose);

        scrollView = (ScrollView)findViewById(R.id.scrollView);

        item01 = (AbsoluteLayout)findViewById(R.id.absItem01);
        item02 = (AbsoluteLayout)findViewById(R.id.absItem02);
        item03 = (AbsoluteLayout)findViewById(R.id.absItem03);
        item04 = (AbsoluteLayout)findViewById(R.id.absItem04);
        item05 = (AbsoluteLayout)findViewById(R.id.absItem05);
        item06 = (AbsoluteLayout)findViewById(R.id.absItem06);

        goldIcon = (ImageView)findViewById(R.id.imgGold);
        goldNumText = (TextView)findViewById(R.id.tvGoldNum);
        rocketIcon = (ImageView)findViewById(R.id.imgRocket);
        rocketNumText = (TextView)findViewById(R.id.tvRocketNum);

        getButton = (ImageView)findViewById(R.id.imgGet);

        title02 = (TextView)findViewById(R.id.tvItemTitle02);
        title03 = (TextView)findViewById(R.id.tvItemTitle03);
        title04 = (TextView)findViewById(R.id.tvItemTitle04);
        title05 = (TextView)findViewById(R.id.tvItemTitle05);
        title06 = (TextView)findViewById(R.id.tvItemTitle06);

        goto02Button = (ImageView)findViewById(R.id.imgGoto02);
        goto03Button = (ImageView)findViewById(R.id.imgGoto03);
        goto04Button = (ImageView)findViewById(R.id.imgGoto04);
        goto05Button = (ImageView)findViewById(R.id.imgGoto05);
        goto06Button = (ImageView)findViewById(R.id.imgGoto06);

        itemBg01 = (ImageView)findViewById(R.id.imgItemBg01);
        itemBg02 = (ImageView)findViewById(R.id.imgItemBg02);
        itemBg03 = (ImageView)findViewById(R.id.imgItemBg03);
        itemBg04 = (ImageView)findViewById(R.id.imgItemBg04);
        itemBg05 = (ImageView)findViewById(R.id.imgItemBg05);
        itemBg06 = (ImageView)findViewById(R.id.imgItemBg06);
    }

    public void refreshContent() {
        // Re-read on every refresh so the expiry, card type and claimed dates are current.
        vipCard = GameState.getMonthCardStore();

        // Integer division by 86,400,000 ms per day truncates. An expiry three days after today
        // gives 259,200,000 / 86,400,000 = 3.
        long remainDays = (DateUtil.parseDate(vipCard.getEndDate(), "yyyy-MM-dd")
                - DateUtil.parseDate(DateUtil.getToday(), "yyyy-MM-dd")) / (24 * 3600 * 1000);

        // Expiry today or already past gives zero or less, so the last-day text is shown instead
        // of a count.
        if (remainDays <= 0) {
            // Every text here goes through Html.fromHtml, so markup in the string resources is
            // rendered rather than shown as text.
            remainDayText.setText(Html.fromHtml(context.getResources().getString(R.string.get_card_last_day)));
        }
        else {
            remainDayText.setText(Html.fromHtml(context.getResources().getString(R.string.vip_remain_day, remainDays)));
        }

        // The monthCard15 type reads amounts from card one. Any other type reads them from card
        // two.
        if (vipCard.getCardType() == MonthCardType.monthCard15) {
            // The amounts come from lastPropAmount, so a card with several coin items shows only
            // the last one's value.
            goldNumText.setText(Html.fromHtml(context.getResources().getString(R.string.vip_prop_num, lastPropAmount(GameState.getGameConfig().getWeekCard(), AwardType.KEY_COIN))));
            rocketNumText.setText(Html.fromHtml(context.getResources().getString(R.string.vip_prop_num, lastPropAmount(GameState.getGameConfig().getWeekCard(), AwardType.KEY_ROCKET))));
        } else {
            goldNumText.setText(Html.fromHtml(context.getResources().getString(R.string.vip_prop_num, lastPropAmount(GameState.getGameConfig().getMonthCard(), AwardType.KEY_COIN))));
            rocketNumText.setText(Html.fromHtml(context.getResources().getString(R.string.vip_prop_num, lastPropAmount(GameState.getGameConfig().getMonthCard(), AwardType.KEY_ROCKET))));
        }

        // The card type is read from the store again here rather than from vipCard.
        float multiplier = GameState.getMonthCardDiscount(GameState.getMonthCardStore().getCardType());

        // a discount is shown only for multipliers strictly between 0 and 1
        if (multiplier <= 0.0f || multiplier >= 1.0f) {
            title02.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_no_discount_02)));
            title03.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_no_discount_03)));
            title04.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_no_discount_04)));
            title05.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_no_discount_05)));
            title06.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_no_discount_06)));
        }
        else {
            // The multiplier is shown in tenths and truncated: 0.75 gives 7, never rounded up to
            // 8.
            title02.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_02, (int) (multiplier * 10))));
            title03.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_03, (int) (multiplier * 10))));
            title04.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_04, (int) (multiplier * 10))));
            title05.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_05, (int) (multiplier * 10))));
            title06.setText(Html.fromHtml(context.getResources().getString(R.string.vip_title_06, (int) (multiplier * 10))));
        }

        // Called last, so the claim button reflects the vipCard loaded at the top.
        updateGetButton();
    }

    /**
     * The listener receives 0 to 4 for goto02 to goto06.
     */
    public void setItemListener(ItemSelectListener listener) {
        this.itemListener = listener;
    }

    /**
     * Public and run once from setup; calling it again re-applies the initial getButtonRect, which
     * only the next updateGetButton would replace.
     */
    public void layoutViews() {
        // The dialog box is 533x319 design units.
        int screenWidth = scaler.scaleX(533);
        int screenHeight = scaler.scaleY(319);

        FrameLayout.LayoutParams dialogLp = new FrameLayout.LayoutParams(
                screenWidth,
                screenHeight);

        // FrameLayout params, so the root's parent is expected to be a FrameLayout.
        root.setLayoutParams(dialogLp);

        scaler.applyRect(closeButton, VipTreatRects.closeRect);
        scaler.applyRect(remainDayText, VipTreatRects.remainDayRect);

        scaler.applyRect(scrollView, VipTreatRects.scrollRect);

        // All six backgrounds share itemBgRect, so each sits at the same offset within its own
        // parent.
        scaler.applyRect(itemBg01, VipTreatRects.itemBgRect);
        scaler.applyRect(itemBg02, VipTreatRects.itemBgRect);
        scaler.applyRect(itemBg03, VipTreatRects.itemBgRect);
        scaler.applyRect(itemBg04, VipTreatRects.itemBgRect);
        scaler.applyRect(itemBg05, VipTreatRects.itemBgRect);
        scaler.applyRect(itemBg06, VipTreatRects.itemBgRect);

        scaler.applyRect(goldIcon, VipTreatRects.goldIconRect);
        scaler.applyRect(rocketIcon, VipTreatRects.rocketIconRect);

        scaler.applyRect(goldNumText, VipTreatRects.goldNumRect);
        scaler.applyRect(rocketNumText, VipTreatRects.rocketNumRect);

        // The five titles likewise share one rect.
        scaler.applyRect(title02, VipTreatRects.titleRect);
        scaler.applyRect(title03, VipTreatRects.titleRect);
        scaler.applyRect(title04, VipTreatRects.titleRect);
        scaler.applyRect(title05, VipTreatRects.titleRect);
        scaler.applyRect(title06, VipTreatRects.titleRect);

        // This is only the initial rect. updateGetButton swaps in doneButtonRect once today's
        // claim is recorded.
        scaler.applyRect(getButton, VipTreatRects.getButtonRect);
        // The goto buttons reuse the claim button's enabled rect and are never switched to
        // doneButtonRect.
        scaler.applyRect(goto02Button, VipTreatRects.getButtonRect);
        scaler.applyRect(goto03Button, VipTreatRects.getButtonRect);
        scaler.applyRect(goto04Button, VipTreatRects.getButtonRect);
        scaler.applyRect(goto05Button, VipTreatRects.getButtonRect);
        scaler.applyRect(goto06Button, VipTreatRects.getButtonRect);

        // These params assume each item's parent is a LinearLayout. The rows are 503x74, taller
        // than the 66-high item background.
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(this.scaler.scaleX(503), this.scaler.scaleY(74));
        item01.setLayoutParams(itemLp);
        item02.setLayoutParams(itemLp);
        item03.setLayoutParams(itemLp);
        item04.setLayoutParams(itemLp);
        item05.setLayoutParams(itemLp);
        item06.setLayoutParams(itemLp);

        scaleTextSize(goldNumText, 12);
        scaleTextSize(rocketNumText, 12);
        scaleTextSize(remainDayText, 13);

        scaleTextSize(title02, 15);
        scaleTextSize(title03, 15);
        scaleTextSize(title04, 15);
        scaleTextSize(title05, 15);
        scaleTextSize(title06, 15);
    }

    @Override
    protected void onStart() {
        // Refreshes before super.onStart on every show. This also sets vipCard, which
        // updateGetButton needs.
        refreshContent();

        super.onStart();
    }
}
