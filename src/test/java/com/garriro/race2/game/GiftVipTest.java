/*
 * Covers month-card purchases and the VIP daily gift through the hub. First the game config is
 * fetched from StandInServer. The server is stopped in a finally block, so it never outlives the
 * fetch even if the fetch throws. Two purchases follow through the same gift-button, month-button
 * and fee-confirm sequence: the first is refused and changes nothing, the second installs a 30-day
 * card. The VIP dialog then pays the daily gift on the first tap only. The settle calls between
 * taps are needed, or the click guard would swallow them.
 */
package com.garriro.race2.game;

import android.app.Dialog;
import android.os.Looper;

import com.garriro.race2.GameApplication;
import com.garriro.race2.api.ApiClient;
import com.garriro.race2.api.StandInServer;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.GiftDialog;
import com.garriro.race2.dialog.VipTreatmentDialog;
import com.gmogame.a.n;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gifts and VIP (J12) from the hub's gift button and VIP badge, with the cards the server's config
 * offers: a card purchase goes to billing, which refuses it; a card bought (the billing stand-in told
 * by this test to answer paid) gives its daily gift once a day from the VIP dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GiftVipTest {

    /** Runs the main looper 1 s on, past the click guard. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Dialog shown() {
        // Returns the latest dialog and fails the test at once if it is not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void buyMonthCard(GuideActivity hub) {
        // Each tap is followed by settle, so the next tap is not swallowed by the click guard.
        hub.bottomPanel.giftButton.performClick();
        settle();
        assertTrue(shown() instanceof GiftDialog);
        shown().findViewById(R.id.imgMonthBtn).performClick();
        settle();
        ((FeeAlertDialog) shown()).getConfirmButton().performClick();
        settle();
    }

    @Test
    public void cardPurchaseIsRefusedThenABoughtCardsDailyGiftIsClaimedOnce() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // The config must be fetched before the hub is built, because the cards the gift
            // dialog offers come from it.
            ApiClient.fetchGameConfig((GameApplication) RuntimeEnvironment.getApplication());
        } finally {
            server.stop();
        }
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        long coins = GameState.getCoinAmount();

        buyMonthCard(hub);
        // A null card type means no card is held, and the unchanged coins show that nothing was
        // charged or credited.
        assertNull(GameState.getMonthCardStore().getCardType());
        assertEquals(coins, GameState.getCoinAmount());

        // The fee dialog left showing after the refusal is closed, so the next purchase starts
        // from the hub.
        shown().dismiss();
        n.answerNextAsPaidForTest("3000");
        buyMonthCard(hub);
        assertEquals(MonthCardType.monthCard30, GameState.getMonthCardStore().getCardType());
        assertTrue(GameState.isMonthCardActive());

        // Every open dialog is dismissed so that the VIP dialog becomes the latest one and shown()
        // returns it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        long rockets = GameState.getRocketCount();
        hub.topPanel.vipButton.performClick();
        settle();
        VipTreatmentDialog vip = (VipTreatmentDialog) shown();
        vip.findViewById(R.id.imgGet).performClick();
        settle();
        // The first claim adds 30000 coins and 2 rockets. The second tap leaves the coins
        // unchanged, so the gift is paid once a day.
        assertEquals(coins + 30000, GameState.getCoinAmount());
        assertEquals(rockets + 2, GameState.getRocketCount());
        vip.findViewById(R.id.imgGet).performClick();
        settle();
        assertEquals(coins + 30000, GameState.getCoinAmount());
    }
}
