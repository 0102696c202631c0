/*
 * Sets the current car from the garage's choice, builds five gauges with fixed maximums, and wires
 * the back, done and confirm buttons to one shared listener. showGauges loads the current car and
 * speed boost into fields, which the five progress updaters read during their 500 ms animations. A
 * confirm goes through confirmRefit: coins pay directly, and otherwise the fee dialog takes over.
 * Every successful payment ends in onPaymentSuccess, which upgrades the car, saves and refreshes
 * the gauges.
 */
package com.garriro.race2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garriro.race2.RhombusProgressBar;
import com.garriro.race2.config.Car;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.util.AnimatedProgressTask;
import com.garriro.race2.util.GameLogger;
import com.xdsw.threeDs7sc.R;

/**
 * Refit screen of the car chosen in the garage (extra "curSelCar"): power, brake, handling, total
 * and boost gauges, and a refit that upgrades the car for coins. Short of coins, the refit fee
 * dialog offers it for diamonds or a purchase.
 */
public class RefitActivity extends Activity {

    private static GameLogger log = GameLogger.getLogger(RefitActivity.class);

    /**
     * Purchase request type of the car refit.
     */
    static final int REFIT_REQUEST = 44;

    RefitViewHolder viewHolder;
    GameCallback soundPlayer;
    int nitroValue;
    int speedProgressOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refit);
        // The extra overrides the stored car index, and without it the current index is kept, so
        // the rest of the screen can always use getCurrentCar.
        GameState.setCarIndex(getIntent().getIntExtra("curSelCar", GameState.getCarIndex()));
        this.soundPlayer = new GameCallback(this);
        this.viewHolder = new RefitViewHolder(this);
        this.viewHolder.speedGauge = (RhombusProgressBar) findViewById(R.id.refit_speed);
        this.viewHolder.brakeGauge = (RhombusProgressBar) findViewById(R.id.refit_brake);
        this.viewHolder.handlingGauge = (RhombusProgressBar) findViewById(R.id.refit_handling);
        this.viewHolder.totalGauge = (RhombusProgressBar) findViewById(R.id.refit_total);
        this.viewHolder.boostGauge = (RhombusProgressBar) findViewById(R.id.refit_boost);
        // These maximums fix each gauge's scale: a speed of 250 fills half the speed gauge, and a
        // brake of 50 fills half the brake gauge.
        this.viewHolder.speedGauge.setMax(500);
        this.viewHolder.brakeGauge.setMax(100);
        this.viewHolder.handlingGauge.setMax(100);
        this.viewHolder.totalGauge.setMax(1000);
        this.viewHolder.boostGauge.setMax(100);

        RefitButtonClickListener buttonListener = new RefitButtonClickListener(this);
        // The tags 5, 4 and 6 mark the back, done and confirm buttons, which all share one
        // listener.
        bindButton(R.id.refit_back, 5, buttonListener);
        bindButton(R.id.refit_done, 4, buttonListener);
        bindButton(R.id.refit_confirm, 6, buttonListener);
        showGauges();
    }

    private void bindButton(int id, int tag, View.OnClickListener listener) {
        View button = findViewById(id);
        button.setTag(Integer.valueOf(tag));
        button.setOnClickListener(listener);
    }

    /**
     * Fills the five gauges from the current car over 500 ms.
     */
    private void showGauges() {
        Car car = GameState.getCurrentCar();
        // Stored in fields before the animations start, because each updater is given only this
        // activity.
        this.nitroValue = GameState.speedBoost;
        // The same rule as the garage's stat bars: the speed's upgrade layer shows 35 more while
        // an upgrade stage is left.
        this.speedProgressOffset = car.isUpgraded() && car.isRefitted() && car.isTuned() ? 0 : 35;
        // Each call starts new 500 ms animations, so calling showGauges again after a refit
        // animates the gauges to the new values.
        new AnimatedProgressTask(new RefitPowerProgressUpdater(this), 500).start(false);
        new AnimatedProgressTask(new RefitBrakeProgressUpdater(this), 500).start(false);
        new AnimatedProgressTask(new RefitGearProgressUpdater(this), 500).start(false);
        new AnimatedProgressTask(new RefitStaticProgressUpdater(this), 500).start(false);
        new AnimatedProgressTask(new RefitBoostProgressUpdater(this), 500).start(false);
    }

    /**
     * Refits the car for coins. Without enough coins the refit fee dialog opens: its confirm pays
     * with diamonds, or asks for a purchase whose result comes to RefitDialogStateListener.
     */
    void confirmRefit() {
        Car car = GameState.getCurrentCar();
        // A car with no next upgrade, refit or tuning has every stage done, so confirm does
        // nothing.
        if (car.getNextUpgrade() == null && car.getNextRefit() == null && car.getNextTuning() == null) {
            return;
        }
        // Coins are compared with the price before any are spent; for example, 1200 coins against
        // a price of 1000 leaves 200 and refits at once.
        int price = car.getUpgradePrice();
        if (GameState.getCoinAmount() >= price) {
            GameState.useCoins(price, false);
            onPaymentSuccess();
            return;
        }
        // When coins fall short, the dialog opens for the car upgrade item, and its confirm
        // callback takes over the payment.
        FeeAlertDialog dialog = new ShopPurchaseDialogs(this).showPurchaseDialog(DialogType.BUY_CAR_UPGRADE, Integer.valueOf(0), false);
        dialog.setConfirmCallback(new RefitFeeConfirmCallback(this));
    }

    /**
     * The refit is paid: the car takes its next upgrade stage, the game is saved and the gauges
     * show the new stats.
     */
    void onPaymentSuccess() {
        // The upgrade comes before the save, so the saved state has the new stage; showGauges then
        // reads the upgraded car.
        GameState.getCurrentCar().upgrade();
        GameState.saveAll();
        log.info("Car refitted: " + GameState.getCurrentCar().getId());
        showGauges();
    }
}
