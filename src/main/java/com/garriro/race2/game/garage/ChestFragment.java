/*
 * Drives a shop screen that sells gold packs for coins or diamonds, sells gold for diamonds, and
 * opens a reward chest that flips four award cards. onCreateView builds the ChestScreen and fills
 * the pack slots from GameState, and onViewReady then attaches the click listeners to those slots.
 * A chest tap goes through onChestClicked, which either spends a key or cash and starts
 * OpenChestTask, or offers a purchase through a fee dialog or directly. A drawn result comes back
 * through showExchangeResult, which paints, flips, credits and saves the awards. The fields
 * pendingPack, hasEnoughCoins and canOpen are shared between the tap handlers and the confirm
 * methods that run later.
 */
package com.garriro.race2.game.garage;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.garriro.race2.GameApplication;
import com.garriro.race2.Widgets.AwardAnimation;
import com.garriro.race2.config.AwardType;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.config.EventType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.OnConfirmClickListener;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.game.layout.ChestScreen;
import com.garriro.race2.game.layout.LayoutRects;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ScreenScaler;
import com.garriro.race2.util.StringUtils;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

import java.util.ArrayList;
import java.util.List;

public class ChestFragment extends BaseFragment {
    // Offset added to the car index when building a purchase request code
    private static final int DIVIDER_DIAMOND = 70;
    static GameLogger LOG = GameLogger.getLogger(ChestFragment.class);
    /**
     * Pack list from GameState.getCoinPacks, read by populatePacks and indexed by slot. Slot i of
     * every view list below shows chests[i].
     */
    CarInfo[] chests;
    /**
     * Gold pack chosen by onChestClicked to cover the chest price when cash is short.
     * creditPendingPack and confirmCoinPurchase later credit this pack.
     */
    CarInfo pendingPack;
    /**
     * Set on each chest open that starts drawing, once by the cash path and once by the key path.
     */
    OpenChestTask openTask;
    /**
     * Last chest result given to showExchangeResult. fillAwardBackgrounds reads it and does
     * nothing while it is null.
     */
    ExchangeResult rewardSet;

    /**
     * Root view returned by onCreateView. Every method that touches widgets goes through it.
     */
    private ChestScreen views;
    /**
     * Moves the chest images between the LEFT_CARD and RIGHT_CARD rects when they open and reset.
     */
    private ScreenScaler layoutHelper;
    /**
     * Shown while a chest is being drawn on the server.
     */
    Dialog loadingDialog;
    Handler handler;
    /**
     * Parallel lists of the six gold slots, built lazily by populatePacks. Index i in each list
     * belongs to the same slot.
     */
    private List goldViews;
    private List goldBackgroundViews;
    private List goldCheckViews;
    private List goldLayoutViews;
    private List goldNumViews;
    private List goldMoreNumViews;
    /**
     * Parallel lists of the six diamond slots, built the same way. The background and item lists
     * also get click listeners in bindListeners.
     */
    private List diamondViews;
    private List diamondBackgroundViews;
    private List diamondCheckViews;
    private List diamondLayoutViews;
    private List diamondNumViews;

    /**
     * The flip listeners and animations for the four award cards are created together in
     * startAwardAnimations. Until then they are null.
     */
    private AwardFlipListener awardListenerA, awardListenerB, awardListenerC, awardListenerD;
    private AwardAnimation awardAnimA, awardAnimB, awardAnimC, awardAnimD;

    /**
     * Two-entry buffer that formatGoldText reuses and returns. Each call overwrites the result of
     * the one before, so callers read the entry they need at once.
     */
    String[] goldTexts = null;
    /**
     * Holds true on every onChestClicked path that does not start OpenChestTask, so the open
     * button can be tapped again.
     */
    boolean canOpen = true;
    /**
     * Attached only to the fourth card's animation, so it reacts to that flip alone.
     */
    private Animation.AnimationListener animationListener = new ChestAnimationListener(this);

    /**
     * Despite the name, it records whether the diamond balance covers the diamond price of the
     * pack on offer. It is set before a dialog shows, and the confirm methods read it later to
     * choose between spending diamonds and sending a purchase request.
     */
    private boolean hasEnoughCoins = false;
    private GoldItemClickListener goldItemListener;
    private SkillBuyClickListener skillClickListener;
    private DiamondItemClickListener diamondItemListener;
    /**
     * Confirm handler for the OPEN_CHEST_NO_COIN fee dialog raised from onChestClicked.
     */
    ConfirmCallback dialogListener = new ShopConfirmListener(this);
    OnConfirmClickListener openChestConfirm = new OpenChestConfirmListener(this);
    /**
     * Bound to views.openImg in bindListeners.
     */
    View.OnClickListener openChestListener = new OpenChestClickListener(this);

    /**
     * Fills each gold slot with its price button, unlocked mark and amount text, and each diamond
     * slot with its diamond price. It does nothing unless chests is non-empty and all six gold
     * item images exist. The diamond loop reads chests[0] to chests[5], so chests must hold at
     * least six packs.
     */
    private void populatePacks() {
        if (chests != null && chests.length > 0) {
            if (views != null && views.goldItemImg01 != null && views.goldItemImg02 != null && views.goldItemImg03 != null
                    && views.goldItemImg04 != null && views.goldItemImg05 != null && views.goldItemImg06 != null) {
                // Each list is built only on the first call, so later calls reuse the same six
                // views and only refresh their contents.
                if (goldViews == null) {
                    goldViews = new ArrayList();
                    goldViews.add(views.goldItemImg01);
                    goldViews.add(views.goldItemImg02);
                    goldViews.add(views.goldItemImg03);
                    goldViews.add(views.goldItemImg04);
                    goldViews.add(views.goldItemImg05);
                    goldViews.add(views.goldItemImg06);
                }

                if (goldBackgroundViews == null) {
                    goldBackgroundViews = new ArrayList();
                    goldBackgroundViews.add(views.buyImg01);
                    goldBackgroundViews.add(views.buyImg02);
                    goldBackgroundViews.add(views.buyImg03);
                    goldBackgroundViews.add(views.buyImg04);
                    goldBackgroundViews.add(views.buyImg05);
                    goldBackgroundViews.add(views.buyImg06);
                }

                if (goldCheckViews == null) {
                    goldCheckViews = new ArrayList();
                    goldCheckViews.add(views.rcommImg01);
                    goldCheckViews.add(views.rcommImg02);
                    goldCheckViews.add(views.rcommImg03);
                    goldCheckViews.add(views.rcommImg04);
                    goldCheckViews.add(views.rcommImg05);
                    goldCheckViews.add(views.rcommImg06);
                }

                if (goldLayoutViews == null) {
                    goldLayoutViews = new ArrayList();
                    goldLayoutViews.add(views.goldItemLayout01);
                    goldLayoutViews.add(views.goldItemLayout02);
                    goldLayoutViews.add(views.goldItemLayout03);
                    goldLayoutViews.add(views.goldItemLayout04);
                    goldLayoutViews.add(views.goldItemLayout05);
                    goldLayoutViews.add(views.goldItemLayout06);
                }

                if (goldNumViews == null) {
                    goldNumViews = new ArrayList();
                    goldNumViews.add(views.goldNumText01);
                    goldNumViews.add(views.goldNumText02);
                    goldNumViews.add(views.goldNumText03);
                    goldNumViews.add(views.goldNumText04);
                    goldNumViews.add(views.goldNumText05);
                    goldNumViews.add(views.goldNumText06);
                }

                if (goldMoreNumViews == null) {
                    goldMoreNumViews = new ArrayList();
                    goldMoreNumViews.add(views.goldMoreNumText01);
                    goldMoreNumViews.add(views.goldMoreNumText02);
                    goldMoreNumViews.add(views.goldMoreNumText03);
                    goldMoreNumViews.add(views.goldMoreNumText04);
                    goldMoreNumViews.add(views.goldMoreNumText05);
                    goldMoreNumViews.add(views.goldMoreNumText06);
                }

                // For a pack priced 600, the button gets img_btn_gold_03, the main text gets the
                // formatted amount through gold_num, and the second text gets gold_more_num with
                // gold_more_num_6 but stays hidden.
                for (int i = 0; i < chests.length; i++) {
                    ((View) goldLayoutViews.get(i)).setVisibility(View.VISIBLE);
                    ((View) goldBackgroundViews.get(i)).setBackgroundResource(getGoldButtonIcon(chests[i].getPrice()));
                    ((View) goldCheckViews.get(i)).setVisibility(chests[i].isUnlocked() ? View.VISIBLE : View.GONE);
                    ((TextView) goldNumViews.get(i))
                            .setText(formatGoldText(chests[i].getPrice(), StringUtils.formatNumber(String.valueOf(chests[i]
                                    .getAmount()), 0))[0]);
                    ((TextView) goldMoreNumViews.get(i)).setText(formatGoldText(chests[i].getPrice(), StringUtils
                            .formatAmount(chests[i].getAmount(), "W"))[1]);
                    ((TextView) goldMoreNumViews.get(i)).setVisibility(View.GONE);
                }

                if (diamondViews == null) {
                    diamondViews = new ArrayList();
                    diamondViews.add(views.diaItemImg01);
                    diamondViews.add(views.diaItemImg02);
                    diamondViews.add(views.diaItemImg03);
                    diamondViews.add(views.diaItemImg04);
                    diamondViews.add(views.diaItemImg05);
                    diamondViews.add(views.diaItemImg06);
                }

                if (diamondBackgroundViews == null) {
                    diamondBackgroundViews = new ArrayList();
                    diamondBackgroundViews.add(views.buyDiaImg01);
                    diamondBackgroundViews.add(views.buyDiaImg02);
                    diamondBackgroundViews.add(views.buyDiaImg03);
                    diamondBackgroundViews.add(views.buyDiaImg04);
                    diamondBackgroundViews.add(views.buyDiaImg05);
                    diamondBackgroundViews.add(views.buyDiaImg06);
                }

                if (diamondCheckViews == null) {
                    diamondCheckViews = new ArrayList();
                    diamondCheckViews.add(views.rcommDiaImg01);
                    diamondCheckViews.add(views.rcommDiaImg02);
                    diamondCheckViews.add(views.rcommDiaImg03);
                    diamondCheckViews.add(views.rcommDiaImg04);
                    diamondCheckViews.add(views.rcommDiaImg05);
                    diamondCheckViews.add(views.rcommDiaImg06);
                }

                if (diamondLayoutViews == null) {
                    diamondLayoutViews = new ArrayList();
                    diamondLayoutViews.add(views.diaItemLayout01);
                    diamondLayoutViews.add(views.diaItemLayout02);
                    diamondLayoutViews.add(views.diaItemLayout03);
                    diamondLayoutViews.add(views.diaItemLayout04);
                    diamondLayoutViews.add(views.diaItemLayout05);
                    diamondLayoutViews.add(views.diaItemLayout06);
                }

                if (diamondNumViews == null) {
                    diamondNumViews = new ArrayList();
                    diamondNumViews.add(views.diaNumText01);
                    diamondNumViews.add(views.diaNumText02);
                    diamondNumViews.add(views.diaNumText03);
                    diamondNumViews.add(views.diaNumText04);
                    diamondNumViews.add(views.diaNumText05);
                    diamondNumViews.add(views.diaNumText06);
                }

                // The diamond price comes from GameState.getDiamondPrice applied to the pack's
                // gold price, so both slot rows are keyed to the same chests entry.
                for (int i = 0; i < 6; i++) {
                    ((View) diamondLayoutViews.get(i)).setVisibility(View.VISIBLE);
                    ((View) diamondCheckViews.get(i)).setVisibility(chests[i].isUnlocked() ? View.VISIBLE : View.GONE);
                    ((TextView) diamondNumViews.get(i)).setText(getHostContext().getString(R.string.diamond_num,
                            Integer.valueOf(GameState.getDiamondPrice(chests[i].getPrice()))));
                }

            }
        }
    }

    /**
     * Creates the four card flips on the first call, each one pivoting on its card's centre and
     * running 2000 ms with fill-after. It then starts all four together. The pivot comes from the
     * card's size at creation time and is not recomputed on later calls.
     */
    final void startAwardAnimations() {
        if (awardAnimA == null) {
            // Every card uses img_award_bg for both drawables and passes the same 1800 end value
            // to both its listener and its animation.
            awardListenerA = new AwardFlipListener(this, views.awardImg01, R.drawable.img_award_bg,
                    R.drawable.img_award_bg, true, false, 1800.0f);
            awardAnimA = new AwardAnimation(((float) views.awardImg01.getWidth()) / 2.0f,
                    ((float) views.awardImg01.getHeight()) / 2.0f, 0.0f, 1800.0f);
            awardAnimA.setDuration(2000);
            awardAnimA.setFlipListener(awardListenerA);
            awardAnimA.setFillAfter(true);
        }

        if (awardAnimB == null) {
            awardListenerB = new AwardFlipListener(this, views.awardImg02, R.drawable.img_award_bg,
                    R.drawable.img_award_bg, true, false, 1800.0f);
            awardAnimB = new AwardAnimation(((float) views.awardImg02.getWidth()) / 2.0f,
                    ((float) views.awardImg02.getHeight()) / 2.0f, 0.0f, 1800.0f);
            awardAnimB.setDuration(2000);
            awardAnimB.setFlipListener(awardListenerB);
            awardAnimB.setFillAfter(true);
        }

        if (awardAnimC == null) {
            awardListenerC = new AwardFlipListener(this, views.awardImg03, R.drawable.img_award_bg,
                    R.drawable.img_award_bg, true, false, 1800.0f);
            awardAnimC = new AwardAnimation(((float) views.awardImg03.getWidth()) / 2.0f,
                    ((float) views.awardImg03.getHeight()) / 2.0f, 0.0f, 1800.0f);
            awardAnimC.setDuration(2000);
            awardAnimC.setFlipListener(awardListenerC);
            awardAnimC.setFillAfter(true);
        }

        if (awardAnimD == null) {
            awardListenerD = new AwardFlipListener(this, views.awardImg04, R.drawable.img_award_bg,
                    R.drawable.img_award_bg, true, false, 1800.0f);
            awardAnimD = new AwardAnimation(((float) views.awardImg04.getWidth()) / 2.0f,
                    ((float) views.awardImg04.getHeight()) / 2.0f, 0.0f, 1800.0f);
            awardAnimD.setDuration(2000);
            awardAnimD.setFlipListener(awardListenerD);
            awardAnimD.setFillAfter(true);
            // Only the fourth flip reports its end to animationListener, and all four start
            // together with the same duration.
            awardAnimD.setAnimationListener(animationListener);
        }

        // Only restart when none of the four flips is still running
        if ((!awardAnimA.hasStarted() || awardAnimA.hasEnded()) && (!awardAnimB.hasStarted() || awardAnimB.hasEnded())
                && ((!awardAnimC.hasStarted() || awardAnimC.hasEnded()) && (!awardAnimD.hasStarted() || awardAnimD
                        .hasEnded()))) {
            // A tap during a running flip therefore restarts nothing. The four cards start in
            // order within the same call.
            views.awardImg01.startAnimation(awardAnimA);
            views.awardImg02.startAnimation(awardAnimB);
            views.awardImg03.startAnimation(awardAnimC);
            views.awardImg04.startAnimation(awardAnimD);
        }
    }

    /**
     * Swaps all four chests to the opened drawable and moves them to the RIGHT_CARD rect.
     * resetAwards undoes both changes.
     */
    final void openChests() {
        views.chestImg01.setBackgroundResource(R.drawable.img_award_chest_opened);
        views.chestImg02.setBackgroundResource(R.drawable.img_award_chest_opened);
        views.chestImg03.setBackgroundResource(R.drawable.img_award_chest_opened);
        views.chestImg04.setBackgroundResource(R.drawable.img_award_chest_opened);
        layoutHelper.applyRect(views.chestImg01, LayoutRects.RIGHT_CARD);
        layoutHelper.applyRect(views.chestImg02, LayoutRects.RIGHT_CARD);
        layoutHelper.applyRect(views.chestImg03, LayoutRects.RIGHT_CARD);
        layoutHelper.applyRect(views.chestImg04, LayoutRects.RIGHT_CARD);
    }

    /**
     * Copies the result's awards into a local list and pads it with coin awards worth 20000 until
     * it has four, then paints the first four onto the cards. With two real awards, the loop adds
     * two coin entries. With four or more, it adds none and only the first four are shown.
     */
    final void fillAwardBackgrounds() {
        List<AwardItem> rewards = new ArrayList<AwardItem>();
        if (rewardSet != null) {
            for (AwardItem award : (List<AwardItem>) rewardSet.getAwards()) {
                rewards.add(award);
            }

            // Pad up to four awards with coin rewards
            for (int i = 0; i < 4 - rewardSet.getAwards().size(); i++) {
                // The padding entries exist only for display. showExchangeResult credits the
                // awards in rewardSet itself, not this local list.
                AwardItem award = new AwardItem();
                award.setType(AwardType.KEY_COIN);
                award.setValue("20000");
                rewards.add(award);
            }

            // getAwardIcon can return 0 here, for a locked car reward other than value 5 or 6, or
            // for a type with no case.
            views.awardImg01.setBackgroundResource(getAwardIcon((AwardItem) rewards.get(0)));
            views.awardImg02.setBackgroundResource(getAwardIcon((AwardItem) rewards.get(1)));
            views.awardImg03.setBackgroundResource(getAwardIcon((AwardItem) rewards.get(2)));
            views.awardImg04.setBackgroundResource(getAwardIcon((AwardItem) rewards.get(3)));
        }
    }

    /**
     * Null checks are needed because the animations exist only after startAwardAnimations has run.
     * Pausing before the first chest open is therefore a no-op.
     */
    private void cancelAwardAnimations() {
        if (awardAnimA != null) {
            awardAnimA.cancel();
        }

        if (awardAnimB != null) {
            awardAnimB.cancel();
        }

        if (awardAnimC != null) {
            awardAnimC.cancel();
        }

        if (awardAnimD != null) {
            awardAnimD.cancel();
        }

    }

    /**
     * pendingPack must already be set, as onChestClicked does before any confirm path reaches
     * here. The event is skipped when eventListener is null.
     */
    final void creditPendingPack() {
        // The pack's full amount is added in coins. The diamonds for it were already taken by
        // confirmCoinPurchase.
        GameState.addCoins(pendingPack.getAmount(), true);
        // A null listener means nothing is called back once the first-charge bonus is claimed.
        new ShopPurchaseDialogs(getActivity()).claimFirstChargeWithListener(pendingPack, null);
        if (eventListener != null) {
            eventListener.onEvent(EventType.SELECT_CAR, pendingPack.getAmount(), 0L);
        }
    }

    /**
     * Needs network first, and without it the tap only shows a toast. With no keys, having enough
     * cash for the discounted 100000 (the price shown) opens the chest at once after taking it.
     * With keys, one key is spent instead. When cash falls short, the nearest gold pack is picked
     * into pendingPack and a purchase is offered instead. canOpen goes back to true on every
     * path that does not start OpenChestTask.
     */
    final void onChestClicked() {
        // The network check comes before any key or cash is spent, so an offline tap changes no
        // balances.
        if (!((GameApplication) getActivity().getApplication()).isNetworkAvailable()) {
            ToastUtil.show(getActivity(), R.string.chest_no_network);
            canOpen = true;
        } else {
            if (GameState.getGiftBoxAmount() <= 0) {
                // No keys left: pay with cash, or offer a purchase when cash is short
                if (GameState.getCoinAmount() >= GameState.applyDiscount(100000, GameState.getMonthCardStore()
                        .getCardType())) {
                    // The discounted price is computed again here with the same card type, so the
                    // amount taken equals the amount compared against above.
                    GameState.useCoins((long) GameState.applyDiscount(100000, GameState.getMonthCardStore()
                            .getCardType()), true);
                    // canOpen is not reset on this path. The task that now runs owns the rest of
                    // the flow.
                    openTask = new OpenChestTask(this, true);
                    openTask.start();
                } else {
                    // GameState.getCoinPackForAmount picks the pack to offer from the discounted
                    // chest price. Its diamond price then decides hasEnoughCoins.
                    pendingPack = GameState.getCoinPackForAmount((long) GameState.applyDiscount(100000, GameState
                            .getMonthCardStore().getCardType()));
                    // hasEnoughCoins must be set before the dialog appears, because
                    // confirmCoinPurchase reads it only when the dialog is confirmed. Any later
                    // onCoinItemUnlock or chest tap overwrites it.
                    if (GameState.getDiamondAmount() >= GameState.getDiamondPrice(pendingPack.getPrice())) {
                        hasEnoughCoins = true;
                    } else {
                        hasEnoughCoins = false;
                    }
                    // With the fee dialog shown, the purchase waits for dialogListener. Without
                    // it, confirmCoinPurchase runs at once with the non-flagged request code.
                    if (ActivityInit.shouldShowFeeDialog((Context) getActivity())) {
                        FeeAlertDialog feeDialog = new ShopPurchaseDialogs(getActivity()).showPurchaseDialog(
                                DialogType.OPEN_CHEST_NO_COIN,
                                Integer.valueOf(GameState.applyDiscount(100000, GameState.getMonthCardStore()
                                        .getCardType())), false);
                        feeDialog.setConfirmCallback(dialogListener);
                        if (hasEnoughCoins) {
                            // The alternative confirm image marks the case where tapping confirm
                            // will pay with diamonds instead of sending a purchase request.
                            feeDialog.getConfirmButton()
                                    .setBackgroundResource(R.drawable.img_fee_confirm2);
                        }
                    } else {
                        // pendingPack is passed as carInfo, so the diamonds spent and the pack
                        // credited by creditPendingPack belong to the same pack.
                        confirmCoinPurchase(pendingPack, false, null);
                    }
                    canOpen = true;
                }
            } else {
                // pendingPack is set before the key is tried, so it is ready if useGiftBox reports
                // failure and the purchase path below runs.
                pendingPack = GameState.getCoinPackForAmount((long) GameState.applyDiscount(100000, GameState
                        .getMonthCardStore().getCardType()));
                // One key opens the chest.
                if (!GameState.useGiftBox()) {
                    // Reached when useGiftBox returns false. The handling then matches the no-key,
                    // short-cash branch above.
                    if (GameState.getDiamondAmount() >= GameState.getDiamondPrice(pendingPack.getPrice())) {
                        hasEnoughCoins = true;
                    } else {
                        hasEnoughCoins = false;
                    }
                    if (ActivityInit.shouldShowFeeDialog((Context) getActivity())) {
                        FeeAlertDialog feeDialog = new ShopPurchaseDialogs(getActivity()).showPurchaseDialog(
                                DialogType.OPEN_CHEST_NO_COIN,
                                Integer.valueOf(GameState.applyDiscount(100000, GameState.getMonthCardStore()
                                        .getCardType())), false);
                        feeDialog.setConfirmCallback(dialogListener);
                        if (hasEnoughCoins) {
                            feeDialog.getConfirmButton()
                                    .setBackgroundResource(R.drawable.img_fee_confirm2);
                        }
                    } else {
                        confirmCoinPurchase(pendingPack, false, null);
                    }
                    canOpen = true;
                } else {
                    // useGiftBox returned true, so a key was taken and the chest is drawn without
                    // spending cash.
                    openTask = new OpenChestTask(this, true);
                    openTask.start();
                }
            }
        }
    }

    /**
     * Maps an award to its card drawable. A null award, or a type with no case, yields 0. For
     * KEY_UNLOCK_CAR the award value is used as a car index: a car already unlocked shows gold, a
     * locked car with value 5 or 6 shows its own car image, and any other locked value yields 0.
     */
    private int getAwardIcon(AwardItem award) {
        int icon = 0;
        if (award != null) {
            switch (award.getType()) {
            case KEY_COIN: {
                icon = R.drawable.img_award_gold;
                break;
            }
            case KEY_RANDOM: {
                icon = R.drawable.img_award_random;
                break;
            }
            case KEY_SPEED: {
                icon = R.drawable.img_award_speed;
                break;
            }
            case KEY_ROCKET: {
                icon = R.drawable.img_award_rocket;
                break;
            }
            case KEY_SAFE: {
                icon = R.drawable.img_award_safe;
                break;
            }
            case KEY_UNLOCK_CAR: {
                // An already owned car is shown as gold
                icon = R.drawable.img_award_gold;
                // The value is cast to int for the lookup and compared as a long below. Both refer
                // to the same car index.
                if (!GameState.getCarByIndex((int) award.getValue()).isUnlocked()) {
                    if (award.getValue() == 5L) {
                        icon = R.drawable.img_award_car_2;
                    } else if (award.getValue() == 6L) {
                        icon = R.drawable.img_award_car_1;
                    } else {
                        icon = 0;
                    }
                }
                break;
            }
            default:
                break;
            }
        }
        return icon;
    }

    /**
     * Offers the gold pack in carInfo. hasEnoughCoins is set first, from the diamond balance
     * against the pack's diamond price, so the confirm step knows whether to spend diamonds. Then
     * the SHOP_BUY_COIN fee dialog is shown, or when no dialog is needed the purchase is confirmed
     * at once.
     */
    void onCoinItemUnlock(CarInfo carInfo) {
        if (GameState.getDiamondAmount() >= GameState.getDiamondPrice(carInfo.getPrice())) {
            hasEnoughCoins = true;
        } else {
            hasEnoughCoins = false;
        }
        if (ActivityInit.shouldShowFeeDialog((Context) getActivity())) {
            FeeAlertDialog feeDialog = new ShopPurchaseDialogs(getActivity()).showPurchaseDialog(
                    DialogType.SHOP_BUY_COIN, carInfo, false);
            // A new listener is made on each offer so it carries the pack that was tapped.
            feeDialog.setConfirmCallback(new CoinBuyConfirmListener(this, carInfo));
            if (hasEnoughCoins) {
                feeDialog.getConfirmButton()
                        .setBackgroundResource(R.drawable.img_fee_confirm2);
            }
        } else {
            // The direct path passes false as the flag and no dialog, which picks the non-flagged
            // request code inside adjustForFlag.
            confirmChestPurchase(false, carInfo, null);
        }
    }

    /**
     * Returns the main and extra texts for a gold slot. The main text wraps name in gold_num for
     * every listed price. The extra text is gold_normal_num for 200 and 400, and gold_more_num
     * with the matching suffix for 600, 1000, 1500 and 3000.
     */
    private String[] formatGoldText(int gold, String name) {
        // The buffer starts as two empty strings, so the first call with an unlisted price returns
        // empty texts.
        if (goldTexts == null) {
            goldTexts = new String[] { "", "" };
        }
        // Prices of zero or below get a fresh empty pair and leave goldTexts unchanged.
        if (gold <= 0) {
            return new String[] { "", "" };
        }
        switch (gold) {
        case 200:
            goldTexts[0] = getHostContext().getString(R.string.gold_num, name);
            goldTexts[1] = getHostContext().getString(R.string.gold_normal_num);
            break;
        case 400:
            goldTexts[0] = getHostContext().getString(R.string.gold_num, name);
            goldTexts[1] = getHostContext().getString(R.string.gold_normal_num);
            break;
        case 600:
            goldTexts[0] = getHostContext().getString(R.string.gold_num, name);
            goldTexts[1] = getHostContext().getString(R.string.gold_more_num,
                    getHostContext().getString(R.string.gold_more_num_6));
            break;
        case 1000:
            goldTexts[0] = getHostContext().getString(R.string.gold_num, name);
            goldTexts[1] = getHostContext().getString(R.string.gold_more_num,
                    getHostContext().getString(R.string.gold_more_num_10));
            break;
        case 1500:
            goldTexts[0] = getHostContext().getString(R.string.gold_num, name);
            goldTexts[1] = getHostContext().getString(R.string.gold_more_num,
                    getHostContext().getString(R.string.gold_more_num_15));
            break;
        case 3000:
            goldTexts[0] = getHostContext().getString(R.string.gold_num, name);
            goldTexts[1] = getHostContext().getString(R.string.gold_more_num,
                    getHostContext().getString(R.string.gold_more_num_30));
            break;
        // A positive price with no case returns whatever goldTexts held from the previous call.
        default:
            break;
        }
        return goldTexts;
    }

    /**
     * Credits a gold pack bought with diamonds. It records the cost as COST_COIN with the pack
     * price, adds the amount in coins with the second flag false, shows the success dialog, claims
     * any first-charge bonus and fires STAGE_MAGIC. Unlike creditPendingPack, it calls
     * eventListener without a null check, so the listener must be set by the time it runs.
     */
    void applyCoinPurchase(CarInfo carInfo) {
        tracker.track("race3d_click_ok");
        StatsManager.getInstance().recordCost(CostType.COST_COIN, carInfo.getPrice());
        GameState.addCoins(carInfo.getAmount(), false);
        ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(getActivity());
        dialogs.showDiamondBuySuccess();
        dialogs.claimFirstChargeWithListener(carInfo, null);
        eventListener.onEvent(EventType.STAGE_MAGIC, carInfo.getAmount(), 0L);
    }

    private int getGoldButtonIcon(int price) {
        int icon = 0;
        if (price > 0) {
            switch (price) {
            case 200:
                icon = R.drawable.img_btn_gold_01;
                break;
            case 400:
                icon = R.drawable.img_btn_gold_02;
                break;
            case 600:
                icon = R.drawable.img_btn_gold_03;
                break;
            case 1000:
                icon = R.drawable.img_btn_gold_04;
                break;
            case 1500:
                icon = R.drawable.img_btn_gold_05;
                break;
            case 3000:
                icon = R.drawable.img_btn_gold_06;
                break;
            }
        }
        return icon;
    }

    /**
     * Offers diamond pack index through the SHOP_BUY_DIAMOND fee dialog, or confirms at once when
     * no dialog is needed. No balance check is made, so every path ends in a purchase request.
     */
    void onDiamondItemUnlock(int index) {
        if (ActivityInit.shouldShowFeeDialog((Context) getActivity())) {
            FeeAlertDialog feeDialog = new ShopPurchaseDialogs(getActivity()).showPurchaseDialog(
                    DialogType.SHOP_BUY_DIAMOND, Integer.valueOf(index), false);
            feeDialog.setConfirmCallback(new DiamondConfirmListener(this, index));
        } else {
            confirmDiamondPurchase(false, index, null);
        }
    }

    /**
     * Puts the cards and chests back to their closed look and the LEFT_CARD rect. It needs
     * startAwardAnimations to have run once, because the animation and listener fields are null
     * before that and are not checked here.
     */
    protected void resetAwards() {
        awardAnimA.setProgress(0);
        awardAnimB.setProgress(0);
        awardAnimC.setProgress(0);
        awardAnimD.setProgress(0);
        awardListenerA.reset();
        awardListenerB.reset();
        awardListenerC.reset();
        awardListenerD.reset();
        views.awardImg01.setBackgroundResource(R.drawable.img_award_bg);
        views.awardImg02.setBackgroundResource(R.drawable.img_award_bg);
        views.awardImg03.setBackgroundResource(R.drawable.img_award_bg);
        views.awardImg04.setBackgroundResource(R.drawable.img_award_bg);
        views.chestImg01.setBackgroundResource(R.drawable.img_award_chest);
        views.chestImg02.setBackgroundResource(R.drawable.img_award_chest);
        views.chestImg03.setBackgroundResource(R.drawable.img_award_chest);
        views.chestImg04.setBackgroundResource(R.drawable.img_award_chest);
        layoutHelper.applyRect(views.chestImg01, LayoutRects.LEFT_CARD);
        layoutHelper.applyRect(views.chestImg02, LayoutRects.LEFT_CARD);
        layoutHelper.applyRect(views.chestImg03, LayoutRects.LEFT_CARD);
        layoutHelper.applyRect(views.chestImg04, LayoutRects.LEFT_CARD);
    }

    /**
     * Assumes populatePacks has built goldViews, goldBackgroundViews, diamondViews and
     * diamondBackgroundViews. If those lists are still null, the loops here throw. The three
     * listeners are created once and shared by all six items of each kind.
     */
    public void bindListeners() {
        // Each of the three listeners is created once and kept, so a second call only reattaches
        // the same objects.
        if (views != null) {
            if (goldItemListener == null) {
                goldItemListener = new GoldItemClickListener(this);
            }
            if (skillClickListener == null) {
                skillClickListener = new SkillBuyClickListener(this);
            }
            if (diamondItemListener == null) {
                diamondItemListener = new DiamondItemClickListener(this);
            }

            // Both the price button and the item image of a gold slot trigger the same handler.
            for (int i = 0; i < goldBackgroundViews.size(); i++) {
                ((View) goldBackgroundViews.get(i)).setOnClickListener(goldItemListener);
                ((View) goldViews.get(i)).setOnClickListener(goldItemListener);
            }

            views.safeLayout.setOnClickListener(skillClickListener);
            views.buySafeImg.setOnClickListener(skillClickListener);
            views.speedLayout.setOnClickListener(skillClickListener);
            views.buySpeedImg.setOnClickListener(skillClickListener);
            views.rocketLayout.setOnClickListener(skillClickListener);
            views.buyRocketImg.setOnClickListener(skillClickListener);
            // openChestListener is a field built with the fragment, unlike the three lazily
            // created listeners above.
            views.openImg.setOnClickListener(openChestListener);

            // The diamond loop is fixed at six, matching the six entries populatePacks puts in
            // each diamond list.
            for (int i = 0; i < 6; i++) {
                ((View) diamondBackgroundViews.get(i)).setOnClickListener(diamondItemListener);
                ((View) diamondViews.get(i)).setOnClickListener(diamondItemListener);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle args) {
        // The screen and pack data must exist before populatePacks runs. super.onCreateView comes
        // after that, and the screen is returned as the root view.
        views = new ChestScreen(getActivity());
        // ScreenScaler is fetched as a shared instance, not created per fragment.
        layoutHelper = ScreenScaler.getInstance(getActivity());
        // The pack data is read once per view creation. Balance changes later are not reflected in
        // the slots until populatePacks runs again.
        chests = GameState.getCoinPacks();
        handler = new Handler();
        // populatePacks only fills the slots. Listeners are bound later in onViewReady.
        populatePacks();
        super.onCreateView(inflater, parent, args);
        return views;
    }

    /**
     * When hasEnoughCoins is true, it spends the diamond price of carInfo and credits pendingPack
     * through creditPendingPack. Otherwise it sends a purchase request for carInfo's price: code
     * 104 when flag is set, 4 when it is not. ShopDialogCallback receives the outcome together
     * with the dialog.
     */
    public void confirmCoinPurchase(CarInfo carInfo, boolean flag, FeeAlertDialog dialog) {
        if (hasEnoughCoins) {
            GameState.useDiamonds((long) (GameState.getDiamondPrice(carInfo.getPrice())), true);
            // Callers must have set pendingPack to the same pack as carInfo. onChestClicked does
            // this by passing pendingPack itself.
            creditPendingPack();
        } else {
            ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(getActivity());
            dialogs.setCallback(new ShopDialogCallback(this, dialog));
            if (flag) {
                dialogs.sendRequest(104, carInfo.getPrice());
            } else {
                dialogs.sendRequest(4, carInfo.getPrice());
            }
        }
    }

    /**
     * Builds the request code from the current car index plus DIVIDER_DIAMOND, adjusted by flag,
     * and sends it with the slot index. With car index 3 and flag false, adjustForFlag receives
     * 73. DiamondBuyCallback is then attached with the same index.
     */
    public void confirmDiamondPurchase(boolean flag, int index, FeeAlertDialog dialog) {
        ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(getActivity());
        dialogs.sendRequest(dialogs.adjustForFlag(flag, GameState.getCarIndex() + DIVIDER_DIAMOND), index);
        dialogs.setCallback(new DiamondBuyCallback(this, index));
    }

    /**
     * This is the confirm path for gold packs tapped in the shop. With enough diamonds, it pays
     * and credits carInfo directly through applyCoinPurchase. Otherwise it sends a request coded
     * the same way as confirmDiamondPurchase, carrying the pack price, and PackPurchaseCallback
     * handles the result.
     */
    public void confirmChestPurchase(boolean flag, CarInfo carInfo, FeeAlertDialog dialog) {
        if (hasEnoughCoins) {
            GameState.useDiamonds((long) (GameState.getDiamondPrice(carInfo.getPrice())), true);
            applyCoinPurchase(carInfo);
        } else {
            ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(getActivity());
            // The request code depends on the current car, not on the pack. Only the price
            // identifies which pack is being bought.
            dialogs.sendRequest(dialogs.adjustForFlag(flag, GameState.getCarIndex() + DIVIDER_DIAMOND),
                    carInfo.getPrice());
            dialogs.setCallback(new PackPurchaseCallback(this, carInfo));
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Read once and used both for the range test and for the badge text below.
        float multiplier = GameState.getMonthCardDiscount(GameState.getMonthCardStore().getCardType());
        if (views != null) {
            try {
                // Item counts and discounted prices are refreshed on every visibility change, so
                // balances changed elsewhere show when the screen returns.
                views.safeNumText.setText(String.valueOf(GameState.getSafeAmount()));
                views.speedNumText.setText(String.valueOf(GameState.getSpeedAmount()));
                views.rocketNumText.setText(String.valueOf(GameState.getRocketCount()));
                // The base prices are 20000 for safe, 30000 for speed, 25000 for rocket and 100000
                // for the chest, each passed through GameState.applyDiscount with the current card
                // type.
                views.safeGoldNumText.setText(String.valueOf(GameState.applyDiscount(20000, GameState
                        .getMonthCardStore().getCardType())));
                views.speedGoldNumText.setText(String.valueOf(GameState.applyDiscount(30000, GameState
                        .getMonthCardStore().getCardType())));
                views.rocketGoldNumText.setText(String.valueOf(GameState.applyDiscount(25000, GameState
                        .getMonthCardStore().getCardType())));
                views.chestNumText.setText(getHostContext().getString(R.string.num_1,
                        Integer.valueOf(GameState.getGiftBoxAmount())));
                views.chestGoldNumText.setText(String.valueOf(GameState.applyDiscount(100000, GameState
                        .getMonthCardStore().getCardType())));
                // All eight badges are shown first, and the branches below hide them again unless
                // a discount truly applies.
                views.discountImg01.setVisibility(View.VISIBLE);
                views.discountImg02.setVisibility(View.VISIBLE);
                views.discountImg03.setVisibility(View.VISIBLE);
                views.discountImg04.setVisibility(View.VISIBLE);
                views.discountText01.setVisibility(View.VISIBLE);
                views.discountText02.setVisibility(View.VISIBLE);
                views.discountText03.setVisibility(View.VISIBLE);
                views.discountText04.setVisibility(View.VISIBLE);
                // No card type, an empty gift id or an inactive card means no discount, so all
                // badges are hidden.
                if (GameState.getMonthCardStore().getCardType() == null
                        || "".equals(GameState.getMonthCardStore().getGiftId()) || !GameState.isMonthCardActive()) {
                    views.discountImg01.setVisibility(View.GONE);
                    views.discountImg02.setVisibility(View.GONE);
                    views.discountImg03.setVisibility(View.GONE);
                    views.discountImg04.setVisibility(View.GONE);
                    views.discountText01.setVisibility(View.GONE);
                    views.discountText02.setVisibility(View.GONE);
                    views.discountText03.setVisibility(View.GONE);
                    views.discountText04.setVisibility(View.GONE);
                } else if (multiplier <= 0.0f || multiplier >= 1.0f) {
                    views.discountImg01.setVisibility(View.GONE);
                    views.discountImg02.setVisibility(View.GONE);
                    views.discountImg03.setVisibility(View.GONE);
                    views.discountImg04.setVisibility(View.GONE);
                    views.discountText01.setVisibility(View.GONE);
                    views.discountText02.setVisibility(View.GONE);
                    views.discountText03.setVisibility(View.GONE);
                    views.discountText04.setVisibility(View.GONE);
                } else {
                    // The badge shows the multiplier in tenths, cut down to an integer. A
                    // multiplier of 0.8 gives 8.
                    views.discountText01.setText(Html.fromHtml((String) getHostContext().getString(
                            R.string.discount_num, new Object[] { Integer.valueOf((int) (multiplier * 10)) })));
                    views.discountText02.setText(Html.fromHtml((String) getHostContext().getString(
                            R.string.discount_num, new Object[] { Integer.valueOf((int) (multiplier * 10)) })));
                    views.discountText03.setText(Html.fromHtml((String) getHostContext().getString(
                            R.string.discount_num, new Object[] { Integer.valueOf((int) (multiplier * 10)) })));
                    views.discountText04.setText(Html.fromHtml((String) getHostContext().getString(
                            R.string.discount_num, new Object[] { Integer.valueOf((int) (multiplier * 10)) })));
                }
                // Fired with zero amounts on each refresh when a listener is set.
                if (eventListener != null) {
                    eventListener.onEvent(EventType.STAGE_MAGIC, 0L, 0L);
                }
            } catch (Resources.NotFoundException e) {
                // A missing string resource stops the refresh at that point. Any widgets after it
                // keep their old values.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPageChanged(int page) {
        super.onPageChanged(page);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public void onResumeView() {
        // The shine effect runs only while the view is resumed. onPauseView stops it.
        views.shineLight.start();
        super.onResumeView();
    }

    @Override
    public void onPauseView() {
        views.shineLight.stop();
        // Stopping the flips on pause means startAwardAnimations sees them as ended and can start
        // them again later.
        cancelAwardAnimations();
        super.onPauseView();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Binding must follow populatePacks, which ran during onCreateView, because the loops in
        // bindListeners read the lists it builds.
        bindListeners();
    }

    /**
     * Shows a drawn chest: the awards go on the cards, the cards flip, and the awards are credited
     * and saved before the screen is refreshed with the given step.
     */
    final void showExchangeResult(ExchangeResult result, int step) {
        // rewardSet must be assigned before fillAwardBackgrounds, which reads only this field.
        rewardSet = result;
        fillAwardBackgrounds();
        startAwardAnimations();
        // Only the result's own awards are credited here. The coin entries added to pad the cards
        // are not.
        GameState.applyRewards(result.getAwards());
        GameState.saveAll();
        // The refresh step comes after saveAll, so the screen is updated from state that has
        // already been stored.
        updateShow(step);
    }

    /**
     * Exposes the screen so that helper listeners built with this fragment can reach its widgets.
     */
    public ChestScreen getViews() {
        return views;
    }

    @Override
    public void updateLayout() {
        // Layout is applied only after onCreateView has created the screen. Earlier calls do
        // nothing.
        if (views != null) {
            views.applyLayout();
        }
    }

}
