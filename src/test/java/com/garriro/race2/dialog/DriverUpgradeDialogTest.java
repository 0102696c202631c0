/*
 * Checks that the driver upgrade dialog buys a coin pack with diamonds when the player is short of
 * coins, then refuses when nothing can pay. Setup builds a plain activity, initialises GameState
 * on it, and opens the dialog with a ResultListener that stores the reported coin change in a
 * shared array. Each step clicks through dialogs in a fixed order: the upgrade button, then the
 * latest fee dialog's confirm, then the success dialog's left button. The main looper is idled
 * after the clicks so posted work runs before the asserts. The first pass checks level, coins,
 * diamonds and delta; the second empties both balances and expects no change.
 */
package com.garriro.race2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.Driver;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver dialog as the garage opens it (GarageFragment; the upgrade for coins is driven
 * through the hub in GarageTabsTest): short of coins, a coin pack is bought with diamonds first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DriverUpgradeDialogTest {

    /**
     * A one-element array lets the anonymous listener write the result the dialog reports; it
     * stays 0 until the listener fires.
     */
    private final int[] delta = {0};

    private DriverUpgradeDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // GameState is initialised with this activity before the dialog is built, so the dialog
        // and the test read the same state.
        GameState.initData(activity);
        DriverUpgradeDialog dialog = new DriverUpgradeDialog(activity, 0, new GameCallback(activity));
        dialog.setResultListener(new ResultListener() {
            @Override
            public void onResult(int result) {
                delta[0] = result;
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void shortOfCoinsBuysACoinPackWithDiamondsThenUpgrades() {
        DriverUpgradeDialog dialog = open();
        Driver driver = dialog.driver;
        int level = driver.getLevel();
        // The price the dialog will charge: the driver's upgrade price after the month-card
        // discount for the current card type.
        int price = GameState.applyDiscount(driver.getUpgradePrice(), GameState.getMonthCardStore().getCardType());
        // Spending the whole coin balance makes any positive price unaffordable, which forces the
        // coin-pack path.
        GameState.useCoins(GameState.getCoinAmount(), false);
        GameState.newbieDone = false;
        CarInfo pack = GameState.getCoinPackForAmount(price);
        // Adding exactly the pack's diamond cost means the later assert can expect the balance to
        // drop by that amount and no more.
        int packDiamonds = GameState.getDiamondPrice(pack.getPrice());
        GameState.addDiamonds(packDiamonds, false);
        int diamonds = GameState.getDiamondAmount();

        // The upgrade tap opens a fee dialog, and its confirm buys the pack and upgrades. The
        // success dialog that follows is closed with its left button.
        dialog.findViewById(R.id.img_btn_upgrade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgConfirmBtn).performClick();
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.l_alert_dialog_button_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Worked through: with a price of 500 and a pack of 1000 coins, the level rises by one,
        // 500 coins remain, and the listener saw -500.
        assertEquals(level + 1, driver.getLevel());
        assertEquals(diamonds - packDiamonds, GameState.getDiamondAmount());
        assertEquals(pack.getAmount() - price, GameState.getCoinAmount());
        assertEquals(-price, delta[0]);

        // Short again with no diamonds left: the pack goes to billing, refused, the fee dialog is
        // offered again and nothing changes.
        GameState.useCoins(GameState.getCoinAmount(), false);
        GameState.useDiamonds(GameState.getDiamondAmount(), false);
        // Advancing the clock 1 s keeps the next tap from being treated as too fast after the
        // previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.img_btn_upgrade).performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        fee.findViewById(R.id.imgConfirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same fee dialog is still the latest. A refused purchase opened no new dialog and
        // left the offer up.
        assertSame(fee, ShadowDialog.getLatestDialog());
        assertEquals(level + 1, driver.getLevel());
        assertEquals(0, GameState.getCoinAmount());
        assertEquals(0, GameState.getDiamondAmount());
    }
}
