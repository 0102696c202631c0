/*
 * Two flows through the refit screen, both reading and changing the global GameState before and
 * after clicks. The first reaches the screen through the hub's garage button and pays with coins
 * the test tops up. It then checks the balance, the car's stats, the result extra, and the
 * garage's refreshed texts and progress bars. The second opens the screen directly through
 * openRefit with both currencies emptied. It checks that a purchase that does not go through
 * leaves the car's level alone.
 */
package com.garriro.race2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garriro.race2.config.Car;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.game.garage.CarSelectFragment;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The refit screen as the garage's upgrade button opens it (startActivityForResult with
 * "curSelCar"); its result goes back to the car-select tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RefitActivityTest {

    private RefitActivity openRefit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefitActivity.class)
                .putExtra("curSelCar", GameState.getCarIndex());
        return Robolectric.buildActivity(RefitActivity.class, intent).setup().get();
    }

    @Test
    public void refitFromTheGarageUpgradeButtonRaisesStatsAndReturnsToGarage() {
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Car car = GameState.getCurrentCar();
        // The top-up is exactly the upgrade price, so the balance covers the refit whatever the
        // saved coins were; coins is read after it.
        int price = car.getUpgradePrice();
        GameState.addCoins(price, false);
        long coins = GameState.getCoinAmount();
        // Stats at the car's current wear; the same call after the refit must give a higher first
        // value.
        float[] before = car.getStats(car.getWear());
        // These are the starting car's texts, which the checks after the refit expect to rise.
        assertEquals("Acceleration 4.5", ((TextView) hub.findViewById(R.id.tvAddSpeed)).getText().toString());
        assertEquals("10.0", ((TextView) hub.findViewById(R.id.tvManipulat)).getText().toString());
        assertEquals("Top speed 200 km/h", ((TextView) hub.findViewById(R.id.tvMaxSpeed)).getText().toString());
        // The car-select tab's action button on an owned car opens the refit screen.
        hub.findViewById(R.id.imgBtn).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        RefitActivity activity = Robolectric.buildActivity(RefitActivity.class, intent).setup().get();
        // The balance covers the price, so confirm is expected to pay and upgrade with no fee
        // dialog in between.
        activity.findViewById(R.id.refit_confirm).performClick();

        assertEquals(coins - price, GameState.getCoinAmount());
        float[] after = car.getStats(car.getWear());
        assertTrue(after[0] > before[0]);
        activity.findViewById(R.id.refit_done).performClick();
        assertTrue(activity.isFinishing());
        // The screen's result extra must be 6; the default 0 would mean the extra was never set.
        assertEquals(6, shadowOf(activity).getResultIntent().getIntExtra("REFIT_RESULT", 0));
        // Back in the garage, the car-select tab is refreshed: the top bar shows the coins left.
        shadowOf(hub).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(hub.currentFragment instanceof CarSelectFragment);
        // The expected text groups digits the way %,d does, for example 12345 as 12,345.
        assertEquals(String.format("%,d", coins - price), ((TextView) hub.findViewById(R.id.curPrice)).getText().toString());
        // The garage's texts show the car as the race has it after the engine stage (level 100).
        assertEquals("Acceleration 5.0", ((TextView) hub.findViewById(R.id.tvAddSpeed)).getText().toString());
        assertEquals("11.0", ((TextView) hub.findViewById(R.id.tvManipulat)).getText().toString());
        assertEquals("Top speed 220 km/h", ((TextView) hub.findViewById(R.id.tvMaxSpeed)).getText().toString());
        // The level-100 handling bonus, (100 - 11.0) * 0.7 * 0.2, is the third layer of the
        // refit screen's handling gauge and of the garage's acceleration bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bonus works out to 89 * 0.7 * 0.2 = 12.46, which becomes 12 as an int progress; the
        // idle before lets the gauge settle first.
        assertEquals(12, (int) ReflectionHelpers.getField(activity.viewHolder.handlingGauge, "thdProgress"));
        Object garageBars = ReflectionHelpers.getField(hub.currentFragment, "panel");
        assertEquals(12, (int) ReflectionHelpers.getField(ReflectionHelpers.getField(garageBars, "addSpeedBar"), "thdProgress"));
    }

    @Test
    public void refitShortOfCoinsAndDiamondsGoesToBillingAndRefusedChangesNothing() {
        Car car = GameState.getCurrentCar();
        // Spends each whole balance, leaving exactly zero coins and diamonds whatever was saved.
        GameState.useCoins(GameState.getCoinAmount(), false);
        GameState.useDiamonds(GameState.getDiamondAmount(), false);
        int level = car.getLevel();
        RefitActivity activity = openRefit();

        activity.findViewById(R.id.refit_confirm).performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        // Confirming the fee dialog starts billing, and the one-second idle lets its outcome come
        // back before the checks.
        fee.findViewById(R.id.imgConfirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(level, car.getLevel());
        // Refused: the fee dialog is offered again.
        assertTrue(fee.isShowing());
    }
}
