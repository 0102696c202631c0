/*
 * Extends the normal race with a coin count for the whole run and with timed bonuses, and shares
 * that state between the frame callbacks and the UI thread. onDrawFrame advances the race only
 * while no offer is open (menuShown), counts one-second ticks and the double-coin and magnet
 * timers, and sends GoldHandler messages that run addCoins and refreshViews on the main thread. An
 * overlay button first takes a bonus from stock; otherwise it opens a FeeAlertDialog tagged with
 * the bonus index, whose confirm listener calls a pay method whose ResultListener applies the
 * bonus or reopens the offer. onRaceFinished credits the run and offers doubling, and the doubled
 * sum comes back through addCoins.
 */
package com.garriro.race2.game;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.config.ShopCatalog;
import com.garriro.race2.data.Constants;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.dialog.SkillBuyDialog;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.EndGameData;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.StringUtils;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

/**
 * The gold road: a timed run alone on the road, picking up coins. The race clock ticks once a
 * second (GameTickTask); more time, double coins and a coin magnet are offered for diamonds (or
 * the payment, which may refuse) and the run waits while an offer is open. When the time is up
 * the coins of the run are credited and saved, the gold-mode end dialog shows, and doubling the
 * run's coins is offered once. The end dialog leads back to the hub, to the road again (by the
 * entry rules of GameState.startGoldRace) or on to the next road.
 */
public class GoldActivity extends MainActivity {
    private static final GameLogger LOG = GameLogger.getLogger(GoldActivity.class);

    /** Coins one picked-up coin is worth on the gold road. */
    static final int GOLD_COIN_VALUE = 100;
    /** Payment points of the run's offers: more time, double coins, magnet. */
    static final int[] REQUEST_TYPES = {40, 41, 42};
    /** Payment point of the gold road itself. */
    static final int REQUEST_OPEN_ROAD = 39;

    /**
     * A GoldHandler created in onCreate, so it is bound to the main thread; the frame callbacks
     * send it messages to update the views safely.
     */
    Handler handler;
    /**
     * The open props shop, kept so that showShopMenu(false) can dismiss it.
     */
    Dialog shopDialog;
    /**
     * Shown while a payment request is pending; PaymentWaitCallback gets it together with the
     * listener that waits for the answer.
     */
    ProgressDialog progressDialog;
    private TextView coinsText;
    /**
     * Buttons in index order 0 more time, 1 double coins, 2 magnet, 3 shop, matching onItemButton.
     */
    Button[] itemButtons;
    /**
     * Coins counted during the run; once the run is finished and doubled, it is replaced by the
     * doubled sum.
     */
    private int runCoins = 0;
    /**
     * Milliseconds of double coins left; onDrawFrame lowers it by each frame's dt, and purchases
     * add up.
     */
    private long doubleCoinLeft = 0;
    /**
     * Milliseconds of bought magnet left; when it reaches 0 the driver's own magnet state is
     * restored.
     */
    private long magnetLeft = 0;
    /**
     * The selected driver's own magnet. It is restored when a bought magnet ends, at the finish
     * and on destroy.
     */
    private boolean driverMagnet;
    /**
     * Milliseconds gathered toward the next one-second tick of the race clock.
     */
    private int tickTimer = 0;
    /** An offer or the shop is open: the run waits. */
    private volatile boolean menuShown = false;
    /**
     * Set at the finish; from then on addCoins treats the coins it gets as the doubled sum, and
     * the buttons stay disabled.
     */
    private boolean finished = false;
    /**
     * Set only when the doubled sum has arrived, so doubling is offered no more after that.
     */
    private boolean doubled = false;
    /**
     * Ensures that offerLastTime opens its offer at most once per activity.
     */
    private boolean lastTimeOffered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GameState.setGameMode(RaceType.Gold);
        super.onCreate(savedInstanceState);
        this.handler = new GoldHandler(this);
        this.exitClickListener = new GoldExitClickListener(this);
        // Read after MainActivity.onCreate has switched the magnet off and applied the driver, so
        // it holds only the driver's own magnet.
        this.driverMagnet = GameState.isMagnetActive();
        // A free entry starts the cooldown; a paid one, or a ticket while the cooldown runs, not.
        long now = System.currentTimeMillis();
        // The cooldown is over when the time since goldRoadStartTime is at least
        // GOLD_ROAD_COOLDOWN. For example, with a cooldown of 60000 and 70000 ms elapsed, 60000 -
        // 70000 ≤ 0, so the start time is reset to now.
        if (!GameState.isPaidGoldRoad() && Constants.GOLD_ROAD_COOLDOWN - (now - GameState.goldRoadStartTime) <= 0L) {
            GameState.goldRoadStartTime = now;
        }
        // The overlay is pinned to the top right at its own size, over the loading view and the GL
        // surface.
        this.addContentView(buildOverlay(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        // No Game exists yet at this point, so refreshViews shows the full Game.GOLD_RUN_TIME.
        this.refreshViews();
    }

    /** The coin counter and the offer buttons over the road. */
    private View buildOverlay() {
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        this.coinsText = new TextView(this);
        this.coinsText.setTextColor(Color.YELLOW);
        panel.addView(this.coinsText);
        // The label order fixes the indexes the buttons pass to onItemButton.
        int[] labels = {R.string.gold_run_more_time, R.string.gold_run_double_coin, R.string.gold_run_magnet, R.string.gold_run_shop};
        this.itemButtons = new Button[labels.length];
        for (int i = 0; i < labels.length; i++) {
            this.itemButtons[i] = new Button(this);
            this.itemButtons[i].setText(labels[i]);
            this.itemButtons[i].setOnClickListener(new ItemButtonListener(this, i));
            panel.addView(this.itemButtons[i]);
        }
        return panel;
    }

    /** Loading: the handler moves the progress bar; a road too big for the memory is told. */
    @Override
    protected void onWorldReady(World world) {
        // Message 0 with arg1 10 moves the loading bar to 10 before the world is built.
        this.handler.obtainMessage(0, 10, 0).sendToTarget();
        try {
            super.onWorldReady(world);
        } catch (OutOfMemoryError e) {
            LOG.error("gold road: out of memory");
            // Message 5 shows the out-of-memory toast; the early return skips message 100, so the
            // handler does not hide the loading view.
            this.handler.sendEmptyMessage(5);
            return;
        }
        // Message 0 with arg1 100 hides the loading view in GoldHandler.
        this.handler.obtainMessage(0, 100, 0).sendToTarget();
    }

    @Override
    protected void onDrawFrame(FrameBuffer buffer, int dt) {
        // While an offer or the shop is open, the Game is not updated, so the race, its clock and
        // the bonus timers all stand still.
        if (this.menuShown) {
            return;
        }
        super.onDrawFrame(buffer, dt);
        if (this.game != null && this.game.getState() == Game.STATE_RACING) {
            // At 0 (the last extra time declined) the run ends at the next tick, at once.
            this.tickTimer += this.game.getTimeLeft() == 0 ? 1000 : dt;
            // Example: with 16 ms frames, after 63 frames tickTimer is 1008, so one tick is posted
            // and 8 ms carry over. A 2500 ms frame posts two ticks and keeps 500.
            while (this.tickTimer >= 1000) {
                this.tickTimer -= 1000;
                // Posted through the handler, so each tick runs on the main thread after the UI
                // work queued before it.
                this.handler.post(new GameTickTask(this.game));
            }
            // The timer is clamped at 0 so that the doubleCoinLeft > 0 test in onCoinPicked stays
            // exact.
            this.doubleCoinLeft = Math.max(0, this.doubleCoinLeft - dt);
            if (this.magnetLeft > 0) {
                this.magnetLeft = Math.max(0, this.magnetLeft - dt);
                if (this.magnetLeft == 0) {
                    GameState.setMagnetActive(this.driverMagnet);
                }
            }
            // Message 6 refreshes the coin and time text once per racing frame.
            this.handler.sendEmptyMessage(6);
        }
    }

    @Override
    protected void onCoinPicked(int count) {
        Bundle bundle = new Bundle();
        // The value is fixed at pickup time: 200 while double coins run, else 100. The count
        // argument is not used. Message 8 then calls addCoins on the main thread.
        bundle.putInt("aGoldCoin", this.doubleCoinLeft > 0 ? GOLD_COIN_VALUE * 2 : GOLD_COIN_VALUE);
        Message msg = new Message();
        msg.what = 8;
        msg.setData(bundle);
        this.handler.sendMessage(msg);
    }

    /** Left during the run: a bought magnet ends with it. */
    @Override
    protected void onDestroy() {
        if (this.magnetLeft > 0) {
            GameState.setMagnetActive(this.driverMagnet);
        }
        super.onDestroy();
    }

    /**
     * Adds coins to what the run shows. After the run the doubled sum comes (DoubleCoinCallback):
     * it replaces the run's coins and the end dialog shows again with what was credited.
     */
    void addCoins(int coins) {
        // After the finish, the coins passed in are the doubled sum from DoubleCoinCallback, not a
        // pickup.
        if (this.finished) {
            this.runCoins = coins;
            this.doubled = true;
            // The end data is rebuilt with rank 1 and the old race time; award and coins both
            // become the doubled sum, and the next award is 0.
            this.endData = new EndGameData(RaceType.Gold, 1, this.endData.getTime(), coins, coins, 0, R.drawable.img_big_coin);
            // The open end dialog is dismissed so that EndDialogTask can show it again with the
            // new numbers.
            this.currentDialog.dismiss();
            new EndDialogTask(this).run();
        } else {
            this.runCoins += coins;
        }
        this.refreshViews();
    }

    /** The time is up: the last extra time is offered once, and the run waits on it. */
    @Override
    protected boolean offerLastTime() {
        // Returning false lets the race end at once when the offer has already been made.
        if (this.lastTimeOffered) {
            return false;
        }
        this.lastTimeOffered = true;
        // The run waits from this point; only the offer's close or cancel listeners, or a payment
        // result, let it go on.
        this.setMenuShown(true);
        // The dialog tag is 0, the more-time index.
        FeeAlertDialog dialog = offer(DialogType.BUY_TIME_END, ShopCatalog.moreTimeItem, 0);
        dialog.setConfirmClickListener(new MoreTimeConfirmListener(this, dialog));
        dialog.setCloseCallback(new OfferCloseListener(this), false);
        dialog.setCancelCallback(new OfferCancelListener(this));
        // True tells the caller that the run now waits on the offer.
        return true;
    }

    int getRunCoins() {
        return this.runCoins;
    }

    void refreshViews() {
        // Before the world is built there is no Game, so the full run time is shown.
        long left = this.game != null ? this.game.getTimeLeft() : Game.GOLD_RUN_TIME;
        this.coinsText.setText(getString(R.string.gold_run_coins, this.runCoins, StringUtils.formatTime(left)));
        for (Button button : this.itemButtons) {
            // Buttons work only while racing with no offer open; onItemButton checks the same
            // flags again.
            button.setEnabled(!this.finished && !this.menuShown);
        }
    }

    /**
     * The time is up: the coins of the run are credited and saved, then the end dialog, and over
     * it the offer to double the run's coins.
     */
    @Override
    protected void onRaceFinished(Game race) {
        this.finished = true;
        // The run's coins are credited to the purse here. If they are doubled later,
        // DoubleCoinCallback gets only the doubled sum through addCoins; no further credit is made
        // in this class.
        GameState.setLastRunCoins(this.runCoins);
        GameState.addCoins(this.runCoins, true);
        if (this.runCoins > GameState.bestRunCoins) {
            GameState.bestRunCoins = this.runCoins;
        }
        // Any bought magnet ends with the run.
        GameState.setMagnetActive(this.driverMagnet);
        // Saving happens once, after coins, best and magnet are all set.
        GameState.saveAll();
        LOG.info("gold run finished: coins " + this.runCoins);
        // The gold end dialog shows rank 1, the run's coins as both award and total, and no next
        // award.
        this.endData = new EndGameData(RaceType.Gold, 1, race.getRaceTime(), this.runCoins, this.runCoins, 0, R.drawable.img_big_coin);
        // These three tasks run on the UI thread in this order: close the shop, show the end
        // dialog, then disable the buttons.
        this.runOnUiThread(new CloseShopTask(this));
        this.runOnUiThread(new EndDialogTask(this));
        this.runOnUiThread(new RefreshViewsTask(this));
        // The race clock ticks on the main thread, so the tasks above have run.
        if (this.runCoins > 0) {
            offerDoubleCoins();
        }
    }

    /** Doubling the coins of the finished run, once. */
    void offerDoubleCoins() {
        // doubled is set only when the doubled sum arrives in addCoins, so a declined offer does
        // not block a later call.
        if (this.doubled) {
            return;
        }
        // The dialog tag is 1, the double-coins index.
        FeeAlertDialog dialog = offer(DialogType.BUY_DOUBLE_COIN, ShopCatalog.doubleCoinItem, 1);
        dialog.setConfirmCallback(new DoubleRunCoinsConfirmListener(this));
        dialog.setCloseCallback(new DoubleRunCoinsCloseListener(this), false);
        dialog.setCancelCallback(new DoubleRunCoinsCancelListener(this));
    }

    /**
     * A button of the run: a bonus in stock is used, else it is offered: more time (0), double
     * coins (1), the coin magnet (2); 3 opens the props shop.
     */
    void onItemButton(int index) {
        // This repeats the guard on the buttons' enabled state, for a click that is already queued
        // when the state changes.
        if (this.finished || this.menuShown) {
            return;
        }
        // The shop has no stock and no payment; it has its own dialog.
        if (index == 3) {
            this.showShopMenu(true);
            return;
        }
        // A bonus in stock is used first. Example: timeBonus 2 and button 0 pressed makes
        // timeBonus 1 and adds time with no dialog.
        if (takeStock(index)) {
            this.useItem(index);
            return;
        }
        // The run waits before the dialog opens, so no frames run while it is shown.
        this.setMenuShown(true);
        FeeAlertDialog dialog;
        if (index == 0) {
            dialog = offer(DialogType.BUY_TIME, ShopCatalog.moreTimeItem, 0);
            dialog.setConfirmClickListener(new MoreTimeConfirmListener(this, dialog));
        } else if (index == 1) {
            dialog = offer(DialogType.BUY_DOUBLE_COIN, ShopCatalog.doubleCoinItem, 1);
            dialog.setConfirmCallback(new DoubleCoinConfirmListener(this));
        } else {
            dialog = offer(DialogType.BUY_MAGNET, ShopCatalog.magnetItem, 2);
            dialog.setConfirmCallback(new MagnetConfirmListener(this));
        }
        dialog.setCloseCallback(new OfferCloseListener(this), false);
        dialog.setCancelCallback(new OfferCancelListener(this));
    }

    /** One gold road bonus of the kind from the stock (rewards put them there). */
    private static boolean takeStock(int index) {
        // Each branch takes only from the stock of its own kind, and never takes a stock below 0.
        if (index == 0 && GameState.timeBonus > 0) {
            GameState.timeBonus--;
            return true;
        }
        if (index == 1 && GameState.doubleCoinBonus > 0) {
            GameState.doubleCoinBonus--;
            return true;
        }
        if (index == 2 && GameState.magnetBonus > 0) {
            GameState.magnetBonus--;
            return true;
        }
        return false;
    }

    private static CarInfo itemOf(int index) {
        // Index 0 gives more time, 1 gives double coins, and any other index gives the magnet.
        return index == 0 ? ShopCatalog.moreTimeItem : index == 1 ? ShopCatalog.doubleCoinItem : ShopCatalog.magnetItem;
    }

    private static int diamondsOf(CarInfo item) {
        // The item's price is converted to diamonds by GameState.getDiamondPrice.
        return GameState.getDiamondPrice(item.getPrice());
    }

    private FeeAlertDialog offer(DialogType type, CarInfo item, int index) {
        FeeAlertDialog dialog = new ShopPurchaseDialogs(this).showPurchaseDialog(type, diamondsOf(item), true);
        // The tag carries the bonus index; payDoubleCoins reads it back to choose the item and the
        // request type.
        dialog.setTag(Integer.valueOf(index));
        return dialog;
    }

    /**
     * Pays an offer: with enough diamonds they are spent and the listener hears 2 (paid) at once;
     * else the payment is asked, which answers the listener (2 paid, 3 failed). While it is asked
     * a progress dialog waits for the answer; giving up on it goes back to the run.
     */
    private void pay(boolean isAlipay, CarInfo item, int requestType, ResultListener listener) {
        int diamonds = diamondsOf(item);
        // With enough diamonds they are spent and the listener is told 2 at once, inside the
        // confirm click, so the bonus applies before this returns.
        if (GameState.getDiamondAmount() >= diamonds) {
            GameState.useDiamonds(diamonds, true);
            listener.onResult(2);
        } else {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage(getString(R.string.gold_paying));
            // Not cancelable: Back or an outside tap cannot close it; only its cancel button can.
            this.progressDialog.setCancelable(false);
            this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (DialogInterface.OnClickListener) null);
            this.progressDialog.show();
            // The listener is set on the button view after show(), because getButton returns the
            // button only once the dialog is shown. A listener set this way also stops the dialog
            // from closing itself on the tap.
            this.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new PaymentCancelClickListener(this));
            ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(this);
            dialogs.setCallback(new PaymentWaitCallback(this.progressDialog, listener));
            dialogs.sendRequest(dialogs.adjustForFlag(isAlipay, requestType), item.getPrice());
        }
    }

    /** A bonus of the run takes effect: 0 more time, 1 double coins, 2 the coin magnet. */
    void useItem(int index) {
        if (index == 0) {
            // The time is added to the running Game; the clock counts it down from the next tick
            // on.
            this.game.addTime(Constants.moreTimeDuration);
        } else if (index == 1) {
            // Durations add up: two purchases in a row give twice doubleCoinDuration.
            this.doubleCoinLeft += Constants.doubleCoinDuration;
        } else if (index == 2) {
            this.magnetLeft += Constants.magnetDuration;
            // The magnet switches on at once; onDrawFrame restores driverMagnet when magnetLeft
            // reaches 0.
            GameState.setMagnetActive(true);
        }
        this.refreshViews();
    }

    /** Confirmed on the more-time offer. */
    void payMoreTime(boolean isAlipay, FeeAlertDialog dialog) {
        pay(isAlipay, ShopCatalog.moreTimeItem, REQUEST_TYPES[0], new ItemUseCallback(this, 0, dialog));
    }

    /** Confirmed on the double-coins offer of the run (the dialog's tag is the bonus). */
    void payDoubleCoins(boolean isAlipay, FeeAlertDialog dialog) {
        int index = ((Integer) dialog.getTag()).intValue();
        // With tag 1, this picks the double-coin item and request type 41; tag 0 would pick more
        // time with 40.
        pay(isAlipay, itemOf(index), REQUEST_TYPES[index], new PurchaseCallback(this, index, dialog));
    }

    /** Confirmed on doubling the coins of the finished run. */
    void payDoubleRunCoins(boolean isAlipay, FeeAlertDialog dialog) {
        pay(isAlipay, ShopCatalog.doubleCoinItem, REQUEST_TYPES[1], new DoubleCoinCallback(this, dialog));
    }

    /** Confirmed on opening the road again while its cooldown runs. */
    void payOpenRoad(boolean isAlipay, FeeAlertDialog dialog) {
        pay(isAlipay, ShopCatalog.goldRoadItem, REQUEST_OPEN_ROAD, new OpenRoadPaidCallback(this, dialog));
    }

    /** Confirmed on the magnet offer. */
    void payMagnet(boolean isAlipay, FeeAlertDialog dialog) {
        pay(isAlipay, ShopCatalog.magnetItem, REQUEST_TYPES[2], new MagnetPaidCallback(this, dialog));
    }

    /** The magnet was paid for. */
    void onMagnetPaid() {
        this.useItem(2);
    }

    /** An offer or the shop opens (the run waits) or closes (the run goes on). */
    void setMenuShown(boolean show) {
        this.menuShown = show;
        // menuShown is volatile, so the frame callback sees the change on its next frame;
        // refreshViews updates the buttons.
        this.refreshViews();
    }

    /** The props shop over the road (speed boosts bought with diamonds). */
    void showShopMenu(boolean show) {
        if (!show) {
            // The run goes on only if the shop was really showing; otherwise menuShown is left as
            // it is.
            if (this.shopDialog != null && this.shopDialog.isShowing()) {
                this.shopDialog.dismiss();
                this.setMenuShown(false);
            }
            return;
        }
        // The run waits before the shop opens.
        this.setMenuShown(true);
        SkillBuyDialog dialog = new SkillBuyDialog(this, AwardType.KEY_SPEED, R.string.confirm, R.string.cancel, 5, true);
        dialog.setResultListener(new ShopResultCallback(this, dialog));
        // Cancelled by its button or the back key: the run goes on.
        ShopCancelListener cancel = new ShopCancelListener(this);
        dialog.setCancelListener(cancel);
        dialog.setOnCancelListener(cancel);
        // Kept so that CloseShopTask and showShopMenu(false) can close it at the finish or when it
        // is done.
        this.shopDialog = dialog;
        dialog.open();
    }

    /**
     * Runs the gold road again (restart, or next while the next road is locked) by the entry rules
     * of GameState.startGoldRace: while its cooldown runs and no ticket is left, opening it is
     * offered here. Or goes on to the next road's normal race.
     */
    @Override
    void handleRestartGame(boolean restart) {
        // The gold road runs again when restart is asked, when there is no next road, or when the
        // next road is still locked.
        if (restart || GameState.getNextRoad() == null || !GameState.getNextRoad().isUnlocked()) {
            // The road is open when its cooldown is over (the same test as in onCreate) or when a
            // lucky ticket is left.
            boolean open = Constants.GOLD_ROAD_COOLDOWN - (System.currentTimeMillis() - GameState.goldRoadStartTime) <= 0L
                    || GameState.getLuckyTicketAmount() > 0;
            if (!open) {
                // The end dialog stays open under the buy panel; nothing else happens until the
                // panel is confirmed.
                FeeAlertDialog dialog = new ShopPurchaseDialogs(this).showPurchaseDialog(DialogType.BUY_GOLD_ROAD, Integer.valueOf(0), false);
                dialog.setConfirmCallback(new OpenRoadConfirmListener(this));
                return;
            }
            // Started again; MainActivity.startActivity ends this run.
            GameState.startGoldRace(this);
            return;
        }
        if (this.currentDialog != null && this.currentDialog.isShowing()) {
            this.currentDialog.dismiss();
        }
        // Going on moves the road index past the gold road and starts a fresh MainActivity in
        // normal mode, then ends this one.
        GameState.setRoadIndex(GameState.getRoadIndex() + 1);
        GameState.setGameMode(RaceType.Normal);
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }
}
