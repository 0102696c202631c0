/*
 * Shows a scrollable row of four driver cards, each a MenuPanel whose layout is placed at
 * ResIds.racerItemBounds[i]. The constructor runs initViews, which builds the panels, then
 * applyLayout, which styles them and sets each driver's name, description and portrait. Last comes
 * refresh, which fills in the level, price or upgrade text, discount label and badges from
 * GameState. refresh can run again to update those parts, and each run also reports missions
 * through MissionManager.
 */
package com.garriro.race2.game.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;

import com.garriro.race2.config.ResIds;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.model.Driver;
import com.garriro.race2.model.DesignRect;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

@SuppressLint("ResourceAsColor")
public class SpeedRaceView extends ScalableLayout {

    private Context context;
    private View contentView;
    public AbsoluteLayout racerLayout;
    public HorizontalScrollView racerScroll;
    public AbsoluteLayout[] racerLayouts;
    public MenuPanel[] racerItems;
    /**
     * Static, so one value is shared by every SpeedRaceView.
     */
    public static int currentRacerIndex = 0;

    public ShineLightView backdrop;


    /**
     * The order is required: refresh reads racerItems created in initViews and overrides the lock
     * badge that applyLayout sets.
     */
    public SpeedRaceView(Context context) {
        super(context);
        this.context = context;
        backdrop = new ShineLightView(context);
        initViews();
        applyLayout();
        refresh();
    }


    /**
     * Runs for every car on every refresh. Mission 10 is reported for any driver upgraded once (level 2 or above),
     * and mission 18 for the car with id 2 at level 10 or above, so the same ids are reported
     * again on each call.
     */
    private void reportAchievements(Driver driver) {
        if (driver.getLevel() >= 2)
            MissionManager.completeMission(10);
        if ((driver.getId() == 2) && (driver.getLevel() >= 10)) {
            MissionManager.completeMission(18);
        }
    }

    /**
     * Scales a design rectangle with ScreenUtil.scaleRect and turns it into absolute width,
     * height, x and y params for racerLayout.
     */
    public AbsoluteLayout.LayoutParams toLayoutParams(DesignRect rect) {
        rect = ScreenUtil.scaleRect(rect);
        return new AbsoluteLayout.LayoutParams(rect.width, rect.height, rect.x, rect.y);
    }

    public void refresh() {
        // The multiplier only feeds the discount label; the price below is discounted by card type
        // through GameState.applyDiscount.
        float multiplier = GameState.getMonthCardDiscount(GameState.getMonthCardStore().getCardType());
        Driver[] drivers = GameState.getDrivers();
        // GameState.getDrivers() must hold at least 4 entries. The next loop indexes racerItems,
        // which has 4 slots, so it may hold at most 4 drivers.
        for (int i = 0; i < 4; i++) {
            this.racerItems[i].detailView.setText("LV:" + drivers[i].getLevel());
        }
        for (int i = 0; i < drivers.length; i++) {
            // Unlocked drivers hide badgeView, iconViewAlt, the arrow and the footer. They show
            // upgrade text below level 10 and full-level text at 10 or above, with the value text
            // moved to racerUpgradeTextBounds.
            if (drivers[i].isUnlocked()) {
                this.racerItems[i].badgeView.setVisibility(View.GONE);
                this.racerItems[i].iconViewAlt.setVisibility(View.GONE);
                if (drivers[i].getLevel() < 10) {
                    this.racerItems[i].valueView.setText(R.string.speed_race_uplv);
                } else {
                    this.racerItems[i].valueView.setText(R.string.speed_race_full);
                }
                this.racerItems[i].arrowView.setVisibility(View.GONE);
                this.racerItems[i].footerView.setVisibility(View.GONE);
                ScreenUtil.layoutView(this.racerItems[i].valueView, ResIds.racerUpgradeTextBounds);
            } else {
                // Locked drivers show the discounted price, plus the discount label only when a
                // qualifying month card is active.
                this.racerItems[i].arrowView.setVisibility(View.VISIBLE);
                this.racerItems[i].footerView.setVisibility(View.VISIBLE);
                // The discount label is shown only for a multiplier strictly between 0 and 1
                if (GameState.getMonthCardStore().getCardType() != null && !"".equals(GameState.getMonthCardStore().getGiftId())
                        && GameState.isMonthCardActive() && !(multiplier <= 0.0F) && !(multiplier >= 1.0F)) {
                    // The cast truncates: a multiplier of 0.85 gives 8.5 and shows 8.
                    this.racerItems[i].footerView.setText(Html.fromHtml(getResources().getString(R.string.discount_num, ((int) (multiplier * 10.0F)))));
                } else {
                    // Without a qualifying card, this hides the arrow and footer that the two
                    // lines above made visible.
                    this.racerItems[i].arrowView.setVisibility(View.GONE);
                    this.racerItems[i].footerView.setVisibility(View.GONE);
                }

                // Price after GameState.applyDiscount for the current card type, passed through
                // StringUtils.formatNumber.
                this.racerItems[i].valueView.setText(StringUtils.formatNumber(String.valueOf(
                        GameState.applyDiscount(drivers[i].getPrice(), GameState.getMonthCardStore().getCardType())), 0));
            }
            // Compares the driver's id with the selected driver index, so ids and that index must
            // use the same numbering. The selected card shows its badge with the selected
            // background, and other unlocked cards hide it. Other locked cards keep the badge as
            // it was, which applyLayout sets to the lock image.
            if (drivers[i].getId() == GameState.getSelectedDriverIndex()) {
                this.racerItems[i].badgeView.setBackgroundResource(R.drawable.speed_race_selected_bg);
                this.racerItems[i].badgeView.setVisibility(View.VISIBLE);
                ScreenUtil.layoutView(this.racerItems[i].badgeView, ResIds.racerSelectedBounds);
            } else if (drivers[i].isUnlocked()) {
                this.racerItems[i].badgeView.setVisibility(View.GONE);
            }
            reportAchievements(drivers[i]);
        }

    }

    @Override
    public void initViews() {
        // The backdrop is added before the content so it draws beneath it. Four panels are built
        // and placed by racerItemBounds[i], so that array needs at least four entries.
        super.initViews();
        setBackgroundResource(R.drawable.img_check_car_background);
        addView(backdrop);
        this.contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.lay_speed_racer2, null);
        this.racerLayout = ((AbsoluteLayout) this.contentView
                .findViewById(R.id.speed_race_abs2));
        this.racerScroll = ((HorizontalScrollView) this.contentView
                .findViewById(R.id.speed_race_hs2));
        addView(this.contentView);
        this.racerLayouts = new AbsoluteLayout[4];
        this.racerItems = new MenuPanel[4];
        for (int i = 0; i < this.racerLayouts.length; i++) {
            this.racerItems[i] = new MenuPanel(this);
            this.racerLayouts[i] = this.racerItems[i].getLayout();
            this.racerLayout.addView(this.racerLayouts[i],
                    toLayoutParams(ResIds.racerItemBounds[i]));
        }
    }

    @Override
    public void applyLayout() {
        // Dereferences racerItems, so initViews must have run.
        super.applyLayout();
        ScreenUtil.layoutView(this.racerScroll, ResIds.racerScrollBounds);
        // Fixed at 4, so GameState.getDrivers() needs at least 4 entries. Together with refresh, that
        // means exactly 4.
        for (int i = 0; i < 4; i++) {
            // Sizes come from scaleTextSize in pixels, hence COMPLEX_UNIT_PX.
            this.racerItems[i].titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(13, true));
            this.racerItems[i].subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(10, true));
            this.racerItems[i].detailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(11, true));
            this.racerItems[i].valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(14, true));
            this.racerItems[i].footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(8, true));

            this.racerItems[i].titleView.setTextColor(Color.WHITE);
            this.racerItems[i].subtitleView.setTextColor(Color.WHITE);
            this.racerItems[i].detailView.setTextColor(Color.WHITE);
            this.racerItems[i].valueView.setTextColor(Color.WHITE);
            this.racerItems[i].footerView.setTextColor(Color.WHITE);

            this.racerItems[i].titleView.setGravity(Gravity.CENTER);
            this.racerItems[i].subtitleView.setGravity(Gravity.CENTER);
            this.racerItems[i].detailView.setGravity(Gravity.CENTER);
            this.racerItems[i].valueView.setGravity(Gravity.CENTER);
            this.racerItems[i].footerView.setGravity(Gravity.CENTER);

            this.racerItems[i].footerView.setTypeface(Typeface.DEFAULT_BOLD);
            // Every card starts with the lock image; refresh hides it for unlocked drivers or
            // swaps in the selected background.
            this.racerItems[i].badgeView.setBackgroundResource(R.drawable.img_car_lock);
            // Name, description and portrait are set only here, so refresh leaves them as they
            // are.
            this.racerItems[i].titleView.setText(GameState.getDrivers()[i].getName());
            this.racerItems[i].subtitleView.setText(GameState.getDrivers()[i].getDescription());
            this.racerItems[i].iconView.setBackgroundResource(GameState.getDrivers()[i].getHeadPicRes());
            this.racerItems[i].iconViewAlt.setBackgroundResource(R.drawable.speed_racer1_img_jinbi);
            this.racerItems[i].actionButton.setBackgroundResource(R.drawable.speed_race_btn_bg);
            this.racerItems[i].arrowView.setBackgroundResource(R.drawable.img_discount);
        }
    }
}
