/*
 * Shows a daily-award dialog in which the player picks one of up to eight face-down cards. The
 * constructor loads the day award from GameState, sizes and inflates the layout, creates one card
 * per award day and binds the click handlers. Flip animations are built separately by
 * buildFlipAnimations. A card click swaps props so that the picked card shows the current day's
 * props, then flips that card. startRemainingAnimations flips the other cards, and the first of
 * them carries FlipEndListener. Props are granted through applyAwardProps into GameState.
 */
package com.garriro.race2.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.Widgets.AwardAnimation;
import com.garriro.race2.Widgets.FlipCallback;
import com.garriro.race2.Widgets.MyAbsoluteLayout;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.AwardDayItem;
import com.garriro.race2.model.DayAward;
import com.garriro.race2.model.PropItem;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AwardDialog extends Dialog {

    DayAward awardInfo;

    Context context;

    private Dialog dialog;
    private View contentView;
    private ImageView bgImage;
    private ImageView titleImage;

    TextView tipText;

    TextView clickText;
    private MyAbsoluteLayout awardLayout;
    private ImageView closeButton;

    ImageView awardButton;
    /**
     * One AwardDayItem per day, taken from the DayAward. Card i shows item i's props unless
     * updatePropItems swaps them.
     */
    private List awardItems;
    /**
     * Card views in index order. The index matches each card's tag and its entries in
     * flipAnimations and cardCallbacks.
     */
    List cardViews;
    private List cardCallbacks;
    private List flipAnimations;
    /** Card tags; each tag is the card's index into the animation list. */
    private static final int[]  cardIds ={
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
    };
    private int requestedWidth = 0;
    private int requestedHeight = 0;

    private ScreenScaler screenAdapter;

    GameCallback tracker;
    
    /** Index of the card the player picked. */
    int selectedIndex;

    /** The end listener is attached to the first of the remaining flips only. */
    private boolean firstFlip = true;

    /**
     * Set to true by CardClickListener when a card is picked.
     */
    boolean clickPending;

    /**
     * FlipEndListener sets this to false when it shows the tip text and to true when it shows the
     * confirm label.
     */
    boolean canClose = true;

    public AwardDialog(Context context,GameCallback tracker ) {
        super(context, R.style.l_alert_dialog_DialogAlert);

        // This runs before context and tracker are assigned. initContentView stores context
        // itself, so initViews can already build cards with it. Field initializers such as
        // cardViewList and cardClickListener have run right after super, so they are non-null
        // here.
        showAwardDialog(context, 0, 0);
       this.context = context;
        this.tracker=tracker;

    }

    /**
     * Finds the dialog views, lays them out and adds one card per award day.
     */
    @SuppressLint("NewApi")
    public void initViews() {
        // The item count must not exceed eight, the length of cardIds, because each index also
        // picks its tag from that array.
        DayAwardItemView[] aivs = new DayAwardItemView[awardItems.size()];
        cardViews = new ArrayList();
        bgImage = (ImageView) findViewById(R.id.imgAwardBg);
        titleImage = (ImageView) findViewById(R.id.imgAwardTitle);

        awardLayout = (MyAbsoluteLayout) findViewById(R.id.absAward);
        awardButton = (ImageView) findViewById(R.id.imgAwardBtn);
        closeButton = (ImageView) findViewById(R.id.imgClose);

        clickText = (TextView) findViewById(R.id.tvClick);
        tipText = (TextView) findViewById(R.id.tvTip);

        screenAdapter.applyRect(bgImage, AwardLayoutRects.backgroundRect);
        screenAdapter.applyRect(titleImage, AwardLayoutRects.titleRect);


        screenAdapter.applyRect(awardButton, AwardLayoutRects.buttonRect);
        screenAdapter.applyRect(closeButton, AwardLayoutRects.closeRect);

        screenAdapter.applyRect(clickText, AwardLayoutRects.buttonTextRect);
        screenAdapter.applyRect(tipText, AwardLayoutRects.messageRect);

        // These are raw pixels scaled from design widths of 25 and 15.
        clickText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenAdapter.scaleX(25));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenAdapter.scaleX(15));

        clickText.setText(Html.fromHtml(awardInfo.getTitleHtml()));
        tipText.setText(Html.fromHtml(awardInfo.getMessageHtml()));

        AwardLayoutListener layoutListener = new AwardLayoutListener(this);
        awardLayout.setLayoutListener(layoutListener);

        // Card i is placed in grid cell i of cardRect and tagged i. That tag later maps a click
        // back to flipAnimations and awardItems.
        for (int i = 0; i < awardItems.size(); i++) {
            aivs[i] = new DayAwardItemView(context);
            aivs[i].setTag(cardIds[i]);
            screenAdapter.applyRect(aivs[i],
                    AwardLayoutRects.gridCell(AwardLayoutRects.cardRect, i));
            // Cards start face down
            aivs[i].bgView.setBackgroundResource(R.drawable.img_day_award_back);
            aivs[i].hideAllViews();

            awardLayout.addView(aivs[i]);
            cardViews.add(aivs[i]);
        }

        cardViewList.addAll(Arrays.asList(aivs));
        // The award button and its texts stay hidden until FlipEndListener reveals them after the
        // flips.
        awardButton.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        clickText.setVisibility(View.GONE);
    }

    /**
     * Creates the flip animation of every card.
     */
    final void buildFlipAnimations() {
        CardFlipAnimation ca = null;
        flipAnimations = new ArrayList();
        cardCallbacks = new ArrayList();

        for (int i = 0; i < cardViews.size(); i++) {
            ca = new CardFlipAnimation(AwardDialog.this, (DayAwardItemView) cardViews.get(i),
                    R.drawable.img_day_award_front,
                    R.drawable.img_day_award_back, true, false, 180);
            cardCallbacks.add(ca);
        }

        AwardAnimation aa = null;
        for (int i = 0; i < awardItems.size(); i++) {
            // Half of the card's measured width and height is passed in. Before layout, getWidth
            // and getHeight return 0, so this must run after the cards are laid out.
            aa = new AwardAnimation(((DayAwardItemView) cardViews.get(i)).getWidth() / 2f,
                    ((DayAwardItemView) cardViews.get(i)).getHeight() / 2f,
                    0, 180);
            aa.setDuration(1000);
            // Animation i reports to callback i, which is the CardFlipAnimation made for card i.
            aa.setFlipListener((FlipCallback) cardCallbacks.get(i));
            // Fill-after keeps the card at its end state when the 1000 ms flip finishes, instead
            // of letting it snap back.
            aa.setFillAfter(true);

            flipAnimations.add(aa);
        }
    }

    /**
     * Sets the click listeners of the buttons and cards.
     */
    private void bindClickListeners() {
        closeButton.setOnClickListener(new AwardCloseListener(this));

        for (int i = 0; i < cardViews.size(); i++) {
            ((DayAwardItemView) cardViews.get(i)).setOnClickListener(cardClickListener);
        }

        awardButton.setOnClickListener(new AwardButtonClickListener(this));
    }

    List cardViewList = new ArrayList();
    View.OnClickListener cardClickListener = new CardClickListener(this);

    /**
     * Enables or disables clicks on all cards.
     */
    void setCardsClickable(boolean isClickable) {
        for (int i = 0; i < cardViews.size(); i++) {
            ((DayAwardItemView) cardViews.get(i)).setClickable(isClickable);
        }
    }

    /**
     * Starts a purchase request for all awards. The value 94 is passed through adjustForFlag
     * together with the payment flag. The result goes to a ChooseResultListener holding index,
     * which is set only after the request is sent.
     */
    final ShopPurchaseDialogs buyAllAwards(boolean isAlipay, int index) {
        ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
        dialogs.sendRequest(dialogs.adjustForFlag(isAlipay, 94), index);
        dialogs.setCallback(new ChooseResultListener(AwardDialog.this, index));

        return dialogs;
    }

    /**
     * Starts the flip of the given card unless it is already running.
     */
    void startCardAnimation(DayAwardItemView v) {
        // The tag string is parsed back into the card index. A non-numeric tag would throw
        // NumberFormatException.
        AwardAnimation aa = (AwardAnimation) flipAnimations.get(
                Integer.parseInt(v.getTag().toString()));
        // The flip starts only if it has never started or has already finished, so repeated clicks
        // during a flip do not restart it.
        if (!aa.hasStarted() || aa.hasEnded()) {
            v.startAnimation(aa);
        }
    }

    /**
     * Flips every card except the selected one.
     */
    final void startRemainingAnimations() {
        AwardAnimation aa = null;

        for (int i = 0; i < flipAnimations.size(); i++) {
            if (i != selectedIndex) {
                aa = (AwardAnimation) flipAnimations.get(i);

                // Only the first non-selected card gets flipListener, so FlipEndListener fires
                // once. With selectedIndex 0 and three cards, card 1 gets it. firstFlip is never
                // reset, so a second call attaches no listener.
                if (firstFlip) {
                    firstFlip = false;
                    aa.setAnimationListener(flipListener);
                }

                ((DayAwardItemView) cardViews.get(i)).startAnimation(aa);
            }
        }
    }

    /**
     * Gives the selected card the current day's props and swaps the
     * selected day's props onto the current day's card.
     */
    void updatePropItems(final int selectedIndex) {
        // currentDay is used directly as an index into awardItems and cardViews. With currentDay 2
        // and selectedIndex 0, card 0 shows item 2's props, card 2 shows item 0's, and the others
        // show their own. If card 2 is picked, every card keeps its own props.
        int currentDay = awardInfo.getCurrentDay();

        ((DayAwardItemView) cardViews.get(selectedIndex)).setPropItemList(
                ((AwardDayItem) awardItems.get(currentDay)).getPropItems());

        for (int i = 0; i < cardViews.size(); i++) {
            if (i != selectedIndex) {
                if (i == currentDay) {
                    ((DayAwardItemView) cardViews.get(i)).setPropItemList(
                            ((AwardDayItem) awardItems.get(selectedIndex)).getPropItems());
                }
                else {
                    ((DayAwardItemView) cardViews.get(i)).setPropItemList(
                            ((AwardDayItem) awardItems.get(i)).getPropItems());
                }
            }
        }
    }

    /**
     * Applies the props of every day other than the current one.
     */
    final void applyReceivedProps() {
        for (int i = 0; i < awardItems.size(); i++) {
            // Skips the item whose getDay equals the current day and grants the props of all the
            // others.
            if (((AwardDayItem) awardItems.get(i)).getDay() != awardInfo.getCurrentDay()) {
                applyAwardProps(((AwardDayItem) awardItems.get(i)).getPropItems());
            }
        }
    }

    /**
     * Adds the given props to the player's stock.
     */
    void applyAwardProps(List awardProps) {
        PropItem pi = null;
        // A null or empty list grants nothing.
        if (awardProps != null && awardProps.size() > 0) {
            for (int i = 0; i < awardProps.size(); i++) {
                pi = (PropItem) awardProps.get(i);
                // Each case adds getValue to the matching GameState stock. Types without a case
                // are ignored.
                switch (pi.getType()) {
                    case KEY_SPEED:
                        GameState.addSpeeds(pi.getValue(), false);
                        break;
                    case KEY_COIN:
                        GameState.addCoins (pi.getValue(), false);
                        break;

                    case KEY_ROCKET:
                        GameState.addRockets(pi.getValue(), false);
                        break;

                    case KEY_SAFE:
                        GameState.addSafes(pi.getValue(), false);
                        break;
                }
            }
        }
    }

    /**
     * Inflates the layout and sets it as content; a size of 0 means the default size.
     */
    private void initContentView(Context context, int width, int height) {
        requestedWidth = width;
        requestedHeight = height;
        this.context = context;

        // The scaler is fetched once and reused on later calls.
        if (screenAdapter == null) {
            screenAdapter = ScreenScaler.getInstance(context);
        }

        dialog = this;
        contentView = LayoutInflater.from(context).inflate(R.layout.lay_day_award, null);

        // Positive sizes are design units scaled to the screen. A size of 0 selects the default
        // design size of 512 by 482. Negative values are left unchanged.
        if (width > 0) {
            width = screenAdapter.scaleX(width);
        }
        else if (width == 0) {
            width = screenAdapter.scaleX(512);
        }

        if (height > 0) {
            height = screenAdapter.scaleY(height);
        }
        else if (height == 0) {
            height = screenAdapter.scaleY(482);
        }

        // Below -3 in either dimension, the inflated layout's own parameters are used. Otherwise
        // -1 and -2 pass through as MATCH_PARENT and WRAP_CONTENT. With width 0 and height 0, the
        // content gets scaleX(512) by scaleY(482).
        if (width < -3 || height < -3) {
            setContentView(contentView);
        }
        else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            setContentView(contentView, params);
        }
    }

    ResultListener listener;


    final void showSuccessDialog() {

        // A confirm-only dialog: cancel is hidden, and confirm goes to a DismissOnClickListener
        // built with this dialog.
        ConfirmDialog cd=new ConfirmDialog(context);
        cd.setMessage(context.getResources().getString(R.string.get_day_award_success));
        cd.getCancelButton().setVisibility(View.GONE);
        cd.setConfirmText(R.string.confirm);
        cd.setConfirmListener(new DismissOnClickListener(this));
        cd.show();

    }

    /**
     * Attached by startRemainingAnimations to the first remaining flip.
     */
    Animation.AnimationListener flipListener = new FlipEndListener(this);

    /**
     * Loads the day award and builds the dialog when there are award days.
     */
    public void showAwardDialog(Context context, int width, int height) {
        // The window animation is set even when there is no award.
        this.getWindow().setWindowAnimations(R.style.multi_dialog_style);

        awardInfo = GameState.getGameConfig().getDayAward();
        // With no DayAward or no items, no content view is set and no views are created, so
        // cardViews and awardLayout stay null.
        if (awardInfo != null) {
            awardItems = awardInfo.getItems();
            if (awardItems != null && awardItems.size() > 0) {

                initContentView(context, width, height);

                initViews();

                bindClickListeners();
            }
        }

    }

    public void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }
}
