/*
 * Drives the shop along the player's own path. openFromHub builds the hub, clicks its diamond
 * count, and builds ShopActivity from the intent that click started. It keeps the controller in a
 * static field so a test can later pause, stop and destroy the shop. Each test reads balances from
 * GameState, taps a row through its adapter and list, and confirms the dialog the tap opens. It
 * then compares the balances, the shown text and the result code the activity set. Every helper
 * idles the main looper for a second after a click, so the shared ClickGuard interval has passed
 * before the next one.
 */
package com.garriro.race2.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.DiamondExchange;
import com.garriro.race2.util.ClickGuard;
import com.garriro.race2.util.StringUtils;
import com.gmogame.a.n;
import com.xdsw.threeDs7sc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop as the player reaches it (the hub's top-bar diamond count) and its three tabs: diamonds
 * exchanged for coins, a diamond pack sent to billing (the stand-in refuses it), and the
 * redeem-code check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopActivityTest {

    private ShopActivity activity;

    /**
     * Static because openFromHub is static and is also called from ShopRedeemCodeTest; each call
     * replaces it, so it always holds the last shop opened.
     */
    private static ActivityController<ShopActivity> controller;

    @Before
    public void openShop() throws Exception {
        activity = openFromHub();
    }

    /** Starts the hub, taps its top-bar diamond count and starts the shop it asks for. */
    static ShopActivity openFromHub() throws Exception {
        // ClickGuard's last tap is static and may be an earlier test's: a tap now, then the idle
        // below (past its interval), and no earlier tap can swallow these.
        ClickGuard.isFastClick();
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.findViewById(R.id.diamondNum).performClick();
        // getNextStartedActivity returns the intent the click asked for without running it; the
        // assert below fails if the tap opened any other screen.
        Intent shop = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // Built from the hub's own intent, so the shop gets whatever extras the hub put on it
        // rather than a bare intent.
        controller = Robolectric.buildActivity(ShopActivity.class, shop).setup();
        ShopActivity activity = controller.get();
        // Past the click guard: the hub's tap must not swallow the shop's first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Builds the view the adapter would show at position and clicks it through the list, so the
     * list's item-click listener runs as it would for a touch; the idle afterwards lets the dialog
     * appear and lets the click guard's interval pass.
     */
    private void tapRow(ShopItemAdapter adapter, com.garriro.race2.Widgets.HorizontalListView list, int position) {
        View row = adapter.getView(position, null, list);
        list.performItemClick(row, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void confirmLatestDialog() {
        // The left button is the confirming one in these dialogs; each purchase test clicks it
        // right after tapRow.
        ShadowDialog.getLatestDialog().findViewById(R.id.l_alert_dialog_button_left).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void exchangeTurnsDiamondsIntoCoinsAtTheListedRate() {
        DiamondExchange offer = activity.exchangeItems[0];
        // Adding exactly the first offer's cost makes sure the balance covers it, whatever the
        // starting diamonds.
        GameState.addDiamonds(offer.getDiamondCost(), false);
        long coins = GameState.getCoinAmount();
        int diamonds = GameState.getDiamondAmount();
        // Tab two holds the exchange list; the click switches to it before its row is read.
        activity.viewHolder.tabTwoBackground.performClick();
        View row = activity.viewHolder.tabTwoAdapter.getView(0, null, activity.viewHolder.tabTwoList);
        // The row title shows base and extra coins together: an offer of 1000 plus 200 would read
        // as 1200 in gold_coin_num.
        long listed = offer.getCoins() + offer.getExtraCoins();
        assertEquals(activity.getString(R.string.gold_coin_num, StringUtils.formatAmount(listed, "")),
                ((TextView) row.findViewById(R.id.shop_item_title)).getText().toString());
        assertEquals(String.valueOf(offer.getDiamondCost()),
                ((TextView) row.findViewById(R.id.shop_item_amount)).getText().toString());

        tapRow(activity.viewHolder.tabTwoAdapter, activity.viewHolder.tabTwoList, 0);
        confirmLatestDialog();

        assertEquals(coins + listed, GameState.getCoinAmount());
        assertEquals(diamonds - offer.getDiamondCost(), GameState.getDiamondAmount());
        // "%,d" groups thousands with the default locale's separator, so 12345 shows as 12,345 in
        // an English locale.
        assertEquals(String.format("%,d", coins + listed), activity.viewHolder.cashText.getText().toString());
        // Result code 1 is what the shop sets after an exchange; the refused redeem code below
        // leaves 3 instead.
        assertEquals(1, shadowOf(activity).getResultCode());

        // Left by its close button, the shop has saved both balances.
        activity.findViewById(R.id.shop_close).performClick();
        // Running pause, stop and destroy lets the shop's lifecycle saves happen; initData then
        // reloads GameState from storage, so the asserts after it read saved values and not what
        // was in memory.
        controller.pause().stop().destroy();
        GameState.initData(RuntimeEnvironment.getApplication());
        assertEquals(coins + listed, GameState.getCoinAmount());
        assertEquals(diamonds - offer.getDiamondCost(), GameState.getDiamondAmount());
    }

    @Test
    public void paidDiamondPackCreditsTheAmountItsRowAndConfirmShow() {
        // The title of row five on tab one must show GameState.getDiamondPrice of the pack's
        // price, the same figure the confirm text quotes.
        CarInfo pack = activity.diamondItems[5];
        String amount = String.valueOf(GameState.getDiamondPrice(pack.getPrice()));
        int diamonds = GameState.getDiamondAmount();
        View row = activity.viewHolder.tabOneAdapter.getView(5, null, activity.viewHolder.tabOneList);
        assertEquals(activity.getString(R.string.diamond_num, amount),
                ((TextView) row.findViewById(R.id.shop_item_title)).getText().toString());

        tapRow(activity.viewHolder.tabOneAdapter, activity.viewHolder.tabOneList, 5);
        String confirm = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.l_alert_dialog_msg)).getText().toString();
        assertTrue(confirm, confirm.contains(amount + " diamonds"));
        // Called with the pack's price before the confirm click, so the purchase that click starts
        // is the one it applies to.
        n.answerNextAsPaidForTest(String.valueOf(pack.getPrice()));
        confirmLatestDialog();

        // Exactly the amount shown on the row and in the dialog is added, no more.
        assertEquals(diamonds + Integer.parseInt(amount), GameState.getDiamondAmount());
    }

    @Test
    public void diamondPackGoesToBillingAndIsRefused() {
        long coins = GameState.getCoinAmount();
        int diamonds = GameState.getDiamondAmount();
        // Here the confirm is not preceded by n.answerNextAsPaidForTest, and the purchase changes
        // neither coins nor diamonds.
        tapRow(activity.viewHolder.tabOneAdapter, activity.viewHolder.tabOneList, 0);
        confirmLatestDialog();

        assertEquals(coins, GameState.getCoinAmount());
        assertEquals(diamonds, GameState.getDiamondAmount());
    }

    @Test
    public void exchangeShortOfDiamondsOffersAPackThroughBilling() {
        // Spending the whole balance leaves zero diamonds, so the first exchange row cannot be
        // paid for and its confirm leads to a pack purchase instead.
        GameState.useDiamonds(GameState.getDiamondAmount(), false);
        long coins = GameState.getCoinAmount();
        activity.viewHolder.tabTwoBackground.performClick();
        tapRow(activity.viewHolder.tabTwoAdapter, activity.viewHolder.tabTwoList, 0);
        confirmLatestDialog();

        assertEquals(coins, GameState.getCoinAmount());
        // That purchase is refused, so diamonds stay at zero and no coins are given.
        assertEquals(0, GameState.getDiamondAmount());
    }

    @Test
    public void tooShortRedeemCodeIsRefusedWithItsMessage() {
        activity.viewHolder.tabThreeBackground.performClick();
        assertEquals(View.VISIBLE, activity.viewHolder.codePanel.getVisibility());
        // Seven characters, which the shop refuses with exchange_excode_error and result code 3.
        activity.viewHolder.codeInput.setText("1234567");
        activity.viewHolder.submitButton.performClick();

        assertEquals(activity.getString(R.string.exchange_excode_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3, shadowOf(activity).getResultCode());
    }
}
