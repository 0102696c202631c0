/*
 * Builds the two-card VIP dialog once, in the constructor: setup finds the views, sizes the box
 * and buttons through the inherited scaler and attaches the close, week and month listeners. Card
 * activity is checked on every show, in onStart, so which claim buttons appear follows GameState's
 * current config. tracker is package-visible because VipCloseListener reads it.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.ui.BaseDialog;
import com.xdsw.threeDs7sc.R;

/**
 * Offers two cards, one claim button each. Positions come from VipRects on a 376x219 design grid
 * that the scaler maps to the screen.
 */
public class VipDialog extends BaseDialog {
    private AbsoluteLayout vipLayout;

    private ImageView closeButton;
    private ImageView weekGetButton;
    private ImageView monthGetButton;

    MonthCardDialog monthCardDialog;
    GameCallback tracker;

    private Context context;

    public VipDialog(Context context,
                     MonthCardDialog monthCardDialog,
                     GameCallback tracker) {
        super(context, R.layout.dialog_vip, R.style.l_alert_dialog_DialogAlert);

        this.monthCardDialog = monthCardDialog;
        this.tracker = tracker;
        this.context = context;

        setup();
    }

    private void setup() {
        // findViews must come first, because layoutViews and bindListeners dereference the fields
        // it fills.
        findViews();
        layoutViews();
        prepareExtras();
        bindListeners();

        // Set only after the views are found, laid out and wired, so the window exists when the
        // animation style is applied.
        getWindow().setWindowAnimations(R.style.multi_dialog_style);
    }

    private void prepareExtras() {
    }

    private void bindListeners() {
        // Each listener is given this dialog rather than the view, so it can reach the dialog's
        // fields.
        closeButton.setOnClickListener(new VipCloseListener(this));
        weekGetButton.setOnClickListener(new WeekGetListener(this));
        monthGetButton.setOnClickListener(new MonthGetListener(this));
    }

    private void findViews() {
        vipLayout = (AbsoluteLayout)findViewById(R.id.absVipLay);

        closeButton = (ImageView)findViewById(R.id.imgVipClose);

        weekGetButton = (ImageView)findViewById(R.id.imgWeekGetBtn);
        monthGetButton = (ImageView)findViewById(R.id.imgMonthGetBtn);
    }

    /**
     * If neither card is active, both buttons end up hidden. Nothing in this method makes a hidden
     * button visible again.
     */
    public void refreshState() {
        // when only one card is offered, its button is moved to the center
        if (!GameState.getGameConfig().getWeekCard().isActive() ) {
            weekGetButton.setVisibility(View.GONE);
            // lockedRect puts the 116-wide button at x 130, which is (376 - 116) / 2, so the
            // single remaining button is centred.
            scaler.applyRect(monthGetButton, VipRects.lockedRect);
        }

        // Nothing here restores weekGetRect or monthGetRect, so a button moved to lockedRect on
        // one show keeps that position on later shows.
        if (!GameState.getGameConfig().getMonthCard().isActive()) {
            monthGetButton.setVisibility(View.GONE);
            scaler.applyRect(weekGetButton, VipRects.lockedRect);
        }
    }

    public void layoutViews() {
        // The dialog box is 376x219 design units, scaled to the screen before the child rects are
        // applied.
        int screenWidth = scaler.scaleX(376);
        int screenHeight = scaler.scaleY(219);

        // FrameLayout params, so the root's parent is expected to be a FrameLayout.
        FrameLayout.LayoutParams dialogLp = new FrameLayout.LayoutParams(
                screenWidth,
                screenHeight);

        vipLayout.setLayoutParams(dialogLp);

        // Child rects are applied after the box is sized and use the same design units.
        scaler.applyRect(closeButton, VipRects.closeRect);
        scaler.applyRect(weekGetButton, VipRects.weekGetRect);
        scaler.applyRect(monthGetButton, VipRects.monthGetRect);
    }

    @Override
    protected void onStart() {
        // Runs on every show, before super.onStart, so button visibility follows the current card
        // state each time the dialog appears.
        refreshState();

        super.onStart();
    }
}
