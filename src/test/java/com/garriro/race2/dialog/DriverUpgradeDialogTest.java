package com.garriro.race2.dialog;

import android.app.Activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.Driver;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The driver dialog as the garage opens it (GarageFragment): upgrade charges the shown price in
 * coins and raises the level by one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DriverUpgradeDialogTest {

    @Test
    public void upgradeChargesCoinsAndRaisesTheLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameState.initData(activity);
        final int[] delta = {0};
        DriverUpgradeDialog dialog = new DriverUpgradeDialog(activity, 0, new GameCallback(activity));
        dialog.setResultListener(new ResultListener() {
            @Override
            public void onResult(int result) {
                delta[0] = result;
            }
        });
        dialog.show();
        Driver driver = dialog.driver;
        int level = driver.getLevel();
        int price = GameState.applyDiscount(driver.getUpgradePrice(), GameState.getAchievements().getCardType());
        GameState.addCashAmount(price + 1000, false);
        long coins = GameState.getCashAmount();

        dialog.findViewById(R.id.img_btn_upgrade).performClick();

        assertEquals(level + 1, driver.getLevel());
        assertEquals(coins - price, GameState.getCashAmount());
        assertEquals(-price, delta[0]);
    }
}
