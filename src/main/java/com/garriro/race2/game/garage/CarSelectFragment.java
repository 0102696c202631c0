/*
 * Drives the garage car-selection screen. It builds a CarSelectView, wires the view's controls to
 * listener classes, and redraws the current car's data from GameState. A car change first calls
 * saveCurrentStats to store the old stats on the panel, then scheduleRefresh, which posts a
 * CarSelectRefreshTask. That task calls refreshView and starts a progress animation that moves the
 * bars from the saved stats to the current stats. The GL view is shown 500 ms after onResume and
 * paused again on pause and view destruction. updateCarInfo sets isBuyMode and isUpgradeMode, and
 * these decide what the action button does.
 */
package com.garriro.race2.game.garage;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.garriro.race2.activity.RefitActivity;
import com.garriro.race2.config.AppConfig;
import com.garriro.race2.config.Car;
import com.garriro.race2.config.EventType;
import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.game.layout.CarSelectView;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.AnimatedProgressTask;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

public class CarSelectFragment extends BaseFragment {
    CarSelectView panel;
    /**
     * Set by updateCarInfo and read by CarSelectUpgradeClickListener; true only for locked cars
     * other than indexes 5 and 8.
     */
    boolean isBuyMode;
    /**
     * True only when the current car is unlocked; the action button then opens the refit screen.
     */
    boolean isUpgradeMode;
    ResultListener carChangeListener = new CarSelectChangeListener(this);
    /**
     * Added to the max-speed bar's second layer each frame: 0 when the car is upgraded, refitted
     * and tuned, otherwise 35.
     */
    int bonusOffset = 0;
    /**
     * Holds the last posted refresh so scheduleRefresh can remove it before posting a new one.
     */
    CarSelectRefreshTask refreshTask;
    Handler handler = new Handler();
    /**
     * Posted from onResume with a 500 ms delay to show and resume the GL view.
     */
    Runnable startSurfaceTask = new ResumeSurfaceTask(this);


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        panel = new CarSelectView(this.getActivity());
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return panel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        Log.i("WHB_", "SelCarFragment onResume");
        super.onResume();
        // The GL view is made visible only after this delay; onPause hides it again through
        // pauseSurface.
        uiHandler.postDelayed(startSurfaceTask, 500L);
        panel.shineLightView.start();
        // If the guide was just shown or VIP is on, the flag is cleared and no welcome dialog
        // appears. Otherwise the dialog shows when the stored award date is not today and a day
        // award is configured.
        if (((GuideActivity)this.getActivity()).guideShown || GameState.vipEnabled) {
            ((GuideActivity)this.getActivity()).guideShown = false;
        } else {
            String skinId = GameState.getAwardDate();
            String curDate = DateUtil.getToday();
            boolean isToday = false;
            if (!"".equals(skinId)) {
                // A result of 0 is treated as the stored award date being today, which suppresses
                // the dialog.
                int isCurDate = DateUtil.compareDates(skinId, curDate, "yyyy-MM-dd");
                if (isCurDate == 0) {
                    isToday = true;
                }
            }
            if (!isToday && GameState.getGameConfig().getDayAward() != null)
                ((GuideActivity)this.getActivity()).showWelcomeDialog();
        }
    }

    @Override
    public void onPause() {
        Log.i("WHB_", "SelCarFragment onResume");
        // Rendering is switched to on-demand before the view is paused, so no frames are drawn
        // continuously while hidden.
        panel.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        super.onPause();
        pauseSurface();
        panel.shineLightView.stop();
    }

    @Override
    public void onDestroyView() {
        pauseSurface();
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        // click listeners
        panel.rightArrow.setOnClickListener(new NextCarClickListener(this));
        panel.leftArrow.setOnClickListener(new PrevCarClickListener(this));
        // Tapping the car only acts when the car is locked.
        panel.glView.setOnClickListener(new CarSelectActionClickListener(this));
        panel.carDriverBadgeIcon.setOnClickListener(new SpeedRacerClickListener(this));
        panel.repairIcon.setOnClickListener(new RepairIconClickListener(this));
        // The action button buys, refits or opens the diamond page, depending on the mode flags
        // set in updateCarInfo.
        panel.actionButton.setOnClickListener(new CarSelectUpgradeClickListener(this));
        super.setupViews();
    }

    /**
     * Throws ClassCastException if the host activity is not a GuideActivity.
     */
    final GuideActivity getGuideActivity() {
        return (GuideActivity)getActivity();
    }

    /**
     * Redraws the name, badge, class, stars, buttons, repair, lock, discount and stat texts for
     * GameState's current car. It also sets the mode flags that the action button reads.
     */
    private void updateCarInfo() {
        panel.carNameIcon.setBackgroundResource(GameState.getCurrentCar().getNameImage());
        panel.carDriverBadgeIcon.setBackgroundResource(GameState.getSelectedDriver().getHeadPicRes());
        // The car index picks the class and star count: 0–1 is C with 2 stars, 2–4 is B with 3,
        // 5–6 is A with 4, and 7 or more is S with 5. A negative index falls into B.
        if (GameState.getCarIndex() >= 0 && GameState.getCarIndex() < 2) {
            panel.carLevelIcon.setBackgroundResource(R.drawable.img_car_level_c);
            updateStars(2);
        } else if (GameState.getCarIndex() < 5) {
            panel.carLevelIcon.setBackgroundResource(R.drawable.img_car_level_b);
            updateStars(3);
        } else if (GameState.getCarIndex() < 7) {
            panel.carLevelIcon.setBackgroundResource(R.drawable.img_car_level_a);
            updateStars(4);
        } else {
            panel.carLevelIcon.setBackgroundResource(R.drawable.img_car_level_s);
            updateStars(5);
        }
        if (GameState.getCurrentCar().isUnlocked()) {
            isBuyMode = false;
            isUpgradeMode = true;
            panel.haveGotIcon.setVisibility(View.VISIBLE);
            panel.priceText.setVisibility(View.GONE);
            panel.coinIcon.setVisibility(View.GONE);
            // current car is 'have got'
            if (GameState.getCurrentCar().getNextUpgrade() == null && GameState.getCurrentCar().getNextRefit() == null && GameState.getCurrentCar().getNextTuning() == null) {
                // With no next upgrade, refit or tuning, the full-level image is shown.
                // isUpgradeMode stays true, so a tap still opens the refit screen.
                panel.actionButton.setBackgroundResource(R.drawable.img_car_level_full);
            } else {
                panel.actionButton.setBackgroundResource(R.drawable.img_upgrade_car);
                panel.actionButton.setClickable(true);
            }
        } else {
            isBuyMode = true;
            isUpgradeMode = false;
            panel.actionButton.setClickable(true);
            panel.haveGotIcon.setVisibility(View.GONE);
            panel.priceText.setVisibility(View.VISIBLE);
            panel.coinIcon.setVisibility(View.VISIBLE);
            // For cars 5 and 8 the treasure image shows without a price, and both flags end false,
            // so the action button opens the diamond page.
            if (GameState.getCarIndex() == 5 || GameState.getCarIndex() == 8) {
                panel.actionButton.setBackgroundResource(R.drawable.img_get_treasure);
                panel.priceText.setVisibility(View.GONE);
                panel.coinIcon.setVisibility(View.GONE);
                isBuyMode = false;
            } else {
                // current car is 'not got'
                panel.actionButton.setBackgroundResource(R.drawable.img_buy_car_btn);
                // The price shown already has the month-card discount applied by getCarPrice.
                panel.priceText.setText(StringUtils.formatNumber(String.valueOf(getCarPrice()), 0));
            }

        }
            // Any wear above 0 shows the repair icon and badge, which lead to showRepairDialog.
            if (GameState.getCurrentCar().getWear() > 0) {
            // need repair
            panel.repairIcon.setVisibility(View.VISIBLE);
            panel.repairBadge.setVisibility(View.VISIBLE);
        } else {
            // no repair
            panel.repairIcon.setVisibility(View.GONE);
            panel.repairBadge.setVisibility(View.GONE);
        }
        // The renderer's lock overlay follows the unlocked state; it is skipped while the renderer
        // is null.
        if (GameState.getCurrentCar().isUnlocked() && panel.glRenderer != null)
            panel.glRenderer.setLockVisible(false);
        else if (panel.glRenderer != null)
            panel.glRenderer.setLockVisible(true);

        // 显示打折信息
        float discount =
                GameState.getMonthCardDiscount(
                        GameState.getMonthCardStore().getCardType());
        // The badge is made visible first and hidden below when any condition rules the discount
        // out.
        panel.discountIcon.setVisibility(View.VISIBLE);
        panel.discountText.setVisibility(View.VISIBLE);
        // The discount shows only for a locked, coin-bought car with an active card that has a
        // type and gift id, and a discount strictly between 0 and 1.
        if ((GameState.getMonthCardStore().getCardType() == null || "".equals(GameState.getMonthCardStore().getGiftId())) // no month card
                || GameState.getCurrentCar().isUnlocked() // have got
                || !GameState.isMonthCardActive() // not active
                || discount <= 0 || discount >= 1.0f
                || GameState.getCarIndex() == 5 || GameState.getCarIndex() == 8) {  // special car
            panel.discountIcon.setVisibility(View.GONE);
            panel.discountText.setVisibility(View.GONE);
        } else {
            // The discount is written in tenths and truncated: 0.85 becomes 8.
            panel.discountText.setText(Html.fromHtml(getResources().getString(R.string.discount_num, (int)(10*discount))));
        }

        Car curCar = GameState.getCurrentCar();
        if (panel.addSpeedText != null)
            panel.addSpeedText.setText(Html.fromHtml(getResources().getString(R.string.car_add_speed, StringUtils.formatNumber((curCar.getAcceleration() + GameState.getHandlingBonus()) / 10.0F, 1))));

        if (panel.manipulatText != null)
            panel.manipulatText.setText(Html.fromHtml(StringUtils.formatNumber(curCar.getHandling() - GameState.getBrakeBonus(), 1)));

        if (panel.maxSpeedText != null)
            panel.maxSpeedText.setText(Html.fromHtml(getResources().getString(R.string.car_max_speed, (int)(curCar.getMaxSpeed()- GameState.getSpeedBonus() + 0.5f))));

        if (panel.degreeWearText != null)
            panel.degreeWearText.setText(Html.fromHtml(String.valueOf(curCar.getWear())));
    }

    /**
     * Lights the first level children of levelStarLayout and darkens the rest; level 3 with five
     * stars lights indexes 0–2. Returns early without the layout.
     */
    private void updateStars(int level) {
        if(panel == null || panel.levelStarLayout == null)
            return;
        for(int i=0;i< panel.levelStarLayout.getChildCount();i++){
            if(i < level)
                panel.levelStarLayout.getChildAt(i).setBackgroundResource(R.drawable.img_star_light);
            else
                panel.levelStarLayout.getChildAt(i).setBackgroundResource(R.drawable.img_star_dark);
        }
    }

    /**
     * Returns the current car's price after GameState.applyDiscount with the month-card type,
     * which may be null when no card is held.
     */
    private int getCarPrice() {
        MonthCardType carInfo = GameState.getMonthCardStore().getCardType();
        int carPrice = GameState.applyDiscount(
                GameState.getCurrentCar().getPrice(), carInfo);
        return carPrice;
    }

    /**
     * Both branches pass curSelCar and target RefitActivity; only the action string depends on
     * AppConfig.fullRefitEnabled. Request code 1 returns through onActivityResult.
     */
    final void openRefitScreen() {
        Intent myIntent = new Intent();
        if (AppConfig.fullRefitEnabled) {
            myIntent.putExtra("curSelCar", GameState.getCarIndex());
            myIntent.setAction("com.dshine.race.game.RefitActivity2.View");
            myIntent.setClass(getActivity().getApplicationContext(), RefitActivity.class);
        } else {
            myIntent.putExtra("curSelCar", GameState.getCarIndex());
            myIntent.setAction("com.garriro.race.game.SimpleRefitActivity.View");
            myIntent.setClass(getActivity().getApplicationContext(), RefitActivity.class);
        }
        try {
            this.startActivityForResult(myIntent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is set before confirmRepair so that the repair's result redraws the screen.
     */
    final void showRepairDialog() {
        carDealer.setListener(new CarSelectUpdateListener(this));
        carDealer.confirmRepair();
    }

    /**
     * Linear step from the saved stat to the current car's stat, truncated; saved 180, current 200
     * and progress 0.5 give 190.
     */
    int interpolateSpeed(float progress) {
        return (int)(panel.savedMaxSpeed +
                (GameState.getCurrentCar().getMaxSpeed() - panel.savedMaxSpeed) * progress);
    }

    /**
     * Same interpolation for acceleration.
     */
    int interpolateAcceleration(float progress) {
        return (int)(panel.savedAcceleration +
                (GameState.getCurrentCar().getAcceleration() - panel.savedAcceleration)
                        * progress);
    }
    /**
     * Same interpolation for wear.
     */
    int interpolateWear(float progress) {
        return (int)(panel.savedWear +
                (GameState.getCurrentCar().getWear() - panel.savedWear) * progress);
    }
    /**
     * Same interpolation for handling.
     */
    int interpolateHandling(float progress) {
        return (int)(panel.savedHandling +
                (GameState.getCurrentCar().getHandling() - panel.savedHandling)
                        * progress);
    }

    /**
     * Must run before the car index changes, so the bars animate from the previous car's values.
     */
    final void saveCurrentStats() {
        // Save stats
        panel.savedMaxSpeed = GameState.getCurrentCar().getMaxSpeed();
        panel.savedAcceleration = GameState.getCurrentCar().getAcceleration();
        panel.savedHandling = GameState.getCurrentCar().getHandling();
        panel.savedWear = GameState.getCurrentCar().getWear();
    }

    /**
     * Removing the pending task first means fast arrow taps leave only one refresh queued.
     */
    final void scheduleRefresh() {
        if (refreshTask != null) {
            uiHandler.removeCallbacks(refreshTask);
            refreshTask = null;
        }
        refreshTask = new CarSelectRefreshTask(this);
        uiHandler.post(refreshTask);
    }

    /**
     * Starts a 500 ms accelerating animation whose frames go to CarStatsProgressListener. The
     * offset is chosen first because each frame reads it.
     */
    final void updateProgressAnimation() {
        if (GameState.getCurrentCar().isUpgraded()
                && GameState.getCurrentCar().isRefitted()
                && GameState.getCurrentCar().isTuned()) {
            bonusOffset = 0;
        } else {
            bonusOffset = 35;
        }
        if (panel != null) {
            AnimatedProgressTask prog =
                    new AnimatedProgressTask(
                            new CarStatsProgressListener(this),
                            500);
            prog.setInterpolator(new AccelerateInterpolator(1));
            prog.start(false);
        }
    }

    /**
     * Resumes or pauses the GL view without changing its visibility; no-op without a panel or
     * view.
     */
    public void setSurfacePlaying(boolean shouldPlay) {
        if (shouldPlay) {
            if (panel != null && panel.glView != null) {
                panel.glView.onResume();
            }
        } else {
            if (panel != null && panel.glView != null) {
                panel.glView.onPause();
            }
        }
    }

    /**
     * Makes the GL view visible, renders continuously and resumes it; exceptions are printed and
     * ignored.
     */
    public void showSurface() {
        try {
            if (panel != null && panel.glView != null) {
                panel.glView.setVisibility(View.VISIBLE);
                panel.glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                panel.glView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses before hiding; the counterpart of showSurface.
     */
    public void pauseSurface() {
        if (panel != null && panel.glView != null) {
            panel.glView.onPause();
            panel.glView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps the shown car's stats as the bars' starting point and moves the car list to the given
     * position.
     */
    public void setPage(int page) {
        saveCurrentStats();
        panel.carList.setSelection(page);
    }

    /**
     * The index is one-based: selectCar(1) selects car 0. Stats are not saved here, so the bars
     * start from the previously saved values.
     */
    public void selectCar(int index) {
        GameState.setCarIndex(index - 1);

        panel.refreshCarItems(panel.carList);
        scheduleRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REFIT_RESULT 6 acts, and it advances the guide; a missing key reads as 0 and does
        // nothing.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                switch (bundle.getInt("REFIT_RESULT",0)) {
                    case 6:
                        if (eventListener != null)
                            eventListener.onGuideStep(0);
                        break;
                    default:
                        break;
                }
            } else {
                Log.e("WHB_", "~ getInt(REFIT_RESULT,0) ==null");
                return;
            }
        }
    }

    /**
     * The argument is ignored. The method animates the bars, redraws the info and reports
     * SELECT_CAR when a listener is set.
     */
    @Override
    public void refreshView(int i) {
        if (panel != null) {
            updateProgressAnimation();
            updateCarInfo();
            if(eventListener != null)
                eventListener.onEvent(EventType.SELECT_CAR, 0L, 0L);
        }
    }

    @Override
    public void updateLayout() {
        if (panel != null) {
            panel.applyLayout();
        }
    }
}
