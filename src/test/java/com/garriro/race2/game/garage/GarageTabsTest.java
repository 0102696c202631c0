/*
 * Robolectric tests that start the GuideActivity hub and drive its garage through real taps. They
 * cover buying, repairing and stepping through cars, buying, upgrading and selecting drivers, shop
 * purchases of coin packs, props and a chest, a daily task claim and the championship start. Each
 * test reads GameState balances before a tap and asserts the exact change after it, pricing with
 * GameState.applyDiscount for the current month card type and getDiamondPrice. Every tap is
 * followed by settle, so posted main-looper work runs and the clock moves one second past the
 * click guard before the next tap. Two tests call GameState.initData again to check that a
 * purchase survives a restart.
 */
package com.garriro.race2.game.garage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.garriro.race2.activity.WebActivity;
import com.garriro.race2.api.StandInServer;
import com.garriro.race2.config.AwardType;
import com.garriro.race2.config.Car;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.dialog.DriverUpgradeDialog;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.game.MainActivity;
import com.garriro.race2.game.layout.ChestScreen;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.Driver;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The garage tabs of the hub, driven through their own buttons: cars, drivers, the shop tab and
 * its chest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GarageTabsTest {

    /**
     * Builds the hub through Robolectric's full lifecycle (create through visible) and settles
     * once. This lets work posted during startup run, and the first tap of a test is not eaten by
     * the click guard. Tests read hub.currentFragment right after this and expect the cars tab, a
     * CarSelectFragment, to be shown first.
     */
    private static GuideActivity startHub() {
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        return hub;
    }

    /** Runs the main looper 1 s on, past the click guard. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Fails the test unless the newest dialog Robolectric recorded is a FeeAlertDialog that is
     * still showing, then presses its confirm button and settles. Because it reads only the latest
     * dialog, call it right after the tap that opens the fee dialog, before anything else opens
     * one.
     */
    private static void confirmFee() {
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(fee instanceof FeeAlertDialog && fee.isShowing());
        ((FeeAlertDialog) fee).getConfirmButton().performClick();
        settle();
    }

    @Test
    public void lockedCarIsBoughtWithCoinsAndStaysOwnedAfterRestart() {
        GuideActivity hub = startHub();
        // Finds the first car that is still locked; index stays -1 until one is found, which also
        // ends the loop. Indices 5 and 8 are passed over. For index 5 the next test expects the
        // action button to open the chest shop instead of a purchase.
        int index = -1;
        for (int i = 0; i < GameState.getCarCount() && index < 0; i++) {
            if (!GameState.getCarByIndex(i).isUnlocked() && i != 5 && i != 8) {
                index = i;
            }
        }
        Car car = GameState.getCarByIndex(index);
        // Ten million coins cover the price whichever car was chosen. coins is read after the
        // grant, so the expected balance is simply coins − price.
        GameState.addCoins(10000000L, true);
        long coins = GameState.getCoinAmount();
        // The expected charge uses the discount of the current month card type, so the assertion
        // holds with or without a card.
        long price = GameState.applyDiscount(car.getPrice(), GameState.getMonthCardStore().getCardType());
        CarSelectFragment cars = (CarSelectFragment) hub.currentFragment;
        // Steps the carousel one car at a time. The loop ends only if the right arrow moves
        // GameState's car index forward until it reaches index.
        while (GameState.getCarIndex() != index) {
            cars.panel.rightArrow.performClick();
            settle();
        }

        cars.panel.actionButton.performClick();
        settle();
        confirmFee();
        assertTrue(car.isUnlocked());
        assertEquals(coins - price, GameState.getCoinAmount());

        // Calling initData again plays the restart of the test's name; the unlock and the balance
        // must both still hold afterwards.
        GameState.initData(RuntimeEnvironment.getApplication());
        assertTrue(GameState.getCarByIndex(index).isUnlocked());
        assertEquals(coins - price, GameState.getCoinAmount());
    }

    @Test
    public void shortOfCoinsTheCarComesWithACoinPackForDiamondsAndTreasureCarsLeadToTheShop() {
        GuideActivity hub = startHub();
        GameState.newbieDone = false;
        // Spends every coin, so the car cannot be paid for from the balance and has to come with a
        // coin pack.
        GameState.useCoins(GameState.getCoinAmount(), true);
        CarSelectFragment cars = (CarSelectFragment) hub.currentFragment;
        // The car one step to the right of the starting car is the one bought here.
        cars.panel.rightArrow.performClick();
        settle();
        Car car = GameState.getCurrentCar();
        int price = GameState.applyDiscount(car.getPrice(), GameState.getMonthCardStore().getCardType());
        // Exactly the diamonds the covering pack costs are granted, so the purchase must spend
        // them all. With a pack giving A coins for D diamonds, diamonds go D → 0 and coins go 0 →
        // A → A − price.
        CarInfo pack = GameState.getCoinPackForAmount(price);
        GameState.addDiamonds(GameState.getDiamondPrice(pack.getPrice()), true);

        cars.panel.actionButton.performClick();
        settle();
        confirmFee();
        assertTrue(car.isUnlocked());
        assertEquals(0, GameState.getDiamondAmount());
        assertEquals(pack.getAmount() - price, GameState.getCoinAmount());

        // Car index 5 is the treasure car of the test's name; its action button must switch the
        // hub to the chest shop rather than start a purchase.
        while (GameState.getCarIndex() != 5) {
            cars.panel.rightArrow.performClick();
            settle();
        }
        cars.panel.actionButton.performClick();
        settle();
        assertTrue(hub.currentFragment instanceof ChestFragment);
    }

    @Test
    public void wornCarIsRepairedForCoins() {
        GuideActivity hub = startHub();
        Car car = GameState.getCurrentCar();
        // Wear is set directly on the car, so the refreshView(0) below is needed for the panel to
        // reflect it before the repair icon is tapped.
        car.setWear(100);
        GameState.addCoins(10000000L, true);
        long coins = GameState.getCoinAmount();
        long cost = GameState.applyDiscount(car.getRepairPrice(), GameState.getMonthCardStore().getCardType());
        ((CarSelectFragment) hub.currentFragment).refreshView(0);

        ((CarSelectFragment) hub.currentFragment).panel.repairIcon.performClick();
        settle();
        // The left button of the alert that the repair icon opens confirms the repair. Afterwards
        // wear must be 0 and coins down by the discounted repair price.
        ShadowDialog.getLatestDialog().findViewById(R.id.l_alert_dialog_button_left).performClick();
        settle();
        assertEquals(0, car.getWear());
        assertEquals(coins - cost, GameState.getCoinAmount());
    }

    @Test
    public void driverIsBoughtUpgradedAndSelected() {
        GuideActivity hub = startHub();
        ((CarSelectFragment) hub.currentFragment).panel.carDriverBadgeIcon.performClick();
        settle();
        // The driver badge switches the hub to the driver tab, a GarageFragment; the test pairs
        // racerItems[i] with GameState.getDrivers()[i].
        GarageFragment drivers = (GarageFragment) hub.currentFragment;
        // Takes the first locked driver; the search is bounded by the row count, not by the driver
        // count.
        int row = -1;
        for (int i = 0; i < drivers.garageView.racerItems.length && row < 0; i++) {
            if (!GameState.getDrivers()[i].isUnlocked()) {
                row = i;
            }
        }
        Driver driver = GameState.getDrivers()[row];
        GameState.addCoins(10000000L, true);
        long coins = GameState.getCoinAmount();

        drivers.garageView.racerItems[row].actionButton.performClick();
        settle();
        confirmFee();
        assertTrue(driver.isUnlocked());
        // Buying charges the fragment's driverCost rather than a discounted price, and the bought
        // driver must become the selected one at once.
        assertEquals(coins - drivers.driverCost, GameState.getCoinAmount());
        assertEquals(row, GameState.getSelectedDriverIndex());

        // Now that the driver is owned, the same action button opens a DriverUpgradeDialog instead
        // of a fee dialog. Its upgrade button must raise the level by exactly one and charge the
        // discounted upgrade price.
        int level = driver.getLevel();
        coins = GameState.getCoinAmount();
        int price = GameState.applyDiscount(driver.getUpgradePrice(), GameState.getMonthCardStore().getCardType());
        drivers.garageView.racerItems[row].actionButton.performClick();
        settle();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade instanceof DriverUpgradeDialog);
        upgrade.findViewById(R.id.img_btn_upgrade).performClick();
        settle();
        assertEquals(level + 1, driver.getLevel());
        assertEquals(coins - price, GameState.getCoinAmount());

        // Picks a row other than the bought one and unlocks that driver directly, so tapping its
        // icon tests selection alone, with no purchase.
        int other = row == 0 ? 1 : 0;
        GameState.getDrivers()[other].setUnlocked(true);
        drivers.garageView.racerItems[other].iconView.performClick();
        settle();
        assertEquals(other, GameState.getSelectedDriverIndex());
    }

    @Test
    public void coinPackIsBoughtWithDiamonds() {
        GuideActivity hub = startHub();
        // radio_stagemagic is the shop tab. It shows a ChestFragment, and the test takes chests[0]
        // as the pack behind goldItemImg01.
        hub.findViewById(R.id.radio_stagemagic).performClick();
        settle();
        ChestFragment shop = (ChestFragment) hub.currentFragment;
        CarInfo pack = shop.chests[0];
        GameState.addDiamonds(100000, true);
        long diamonds = GameState.getDiamondAmount();
        long coins = GameState.getCoinAmount();

        shop.getViews().goldItemImg01.performClick();
        settle();
        confirmFee();
        int price = GameState.getDiamondPrice(pack.getPrice());
        assertEquals(diamonds - price, GameState.getDiamondAmount());
        // The first purchase also gets the first-charge bonus (the pack once more), later ones not.
        assertEquals(coins + 2 * pack.getAmount(), GameState.getCoinAmount());
        // With pack amount A and diamond price P, the first buy leaves diamonds down P and coins
        // up 2A. After this second buy the totals are down 2P and up 3A, because the bonus is not
        // paid again.
        shop.getViews().goldItemImg01.performClick();
        settle();
        confirmFee();
        assertEquals(diamonds - 2 * price, GameState.getDiamondAmount());
        assertEquals(coins + 3 * pack.getAmount(), GameState.getCoinAmount());
    }

    @Test
    public void propsAreBoughtForTheCoinsTheirLabelShowsAndCountTowardTheTask() {
        GuideActivity hub = startHub();
        hub.findViewById(R.id.radio_stagemagic).performClick();
        settle();
        ChestScreen views = ((ChestFragment) hub.currentFragment).getViews();
        GameState.addCoins(100000L, true);
        long coins = GameState.getCoinAmount();
        int shields = GameState.getSafeAmount();
        int bought = MissionManager.buyPropsCount;

        views.buySafeImg.performClick();
        settle();
        // The expected cost is whatever the safe label shows. One tap must add two shields and
        // count two props bought for the mission.
        coins -= Long.parseLong(views.safeGoldNumText.getText().toString());
        assertEquals(coins, GameState.getCoinAmount());
        assertEquals(shields + 2, GameState.getSafeAmount());
        assertEquals(bought + 2, MissionManager.buyPropsCount);
        // After initData runs again, the spent coins and the two new shields must still be there.
        GameState.initData(RuntimeEnvironment.getApplication());
        assertEquals(coins, GameState.getCoinAmount());
        assertEquals(shields + 2, GameState.getSafeAmount());
    }

    @Test
    public void dailyTaskRewardIsClaimedOnce() {
        // Set before the hub is built, so the task list is created with three finished races and a
        // daily row offers its award. If no row does, claim stays null and the tap below throws a
        // NullPointerException.
        MissionManager.finishRaceCount = 3;
        GuideActivity hub = startHub();
        hub.findViewById(R.id.radio_task1).performClick();
        settle();
        ListView daily = (ListView) hub.findViewById(R.id.listDailyTask);
        View claim = null;
        // Only rows the ListView has laid out are its children, so the search covers the visible
        // rows and takes the first one whose award button shows.
        for (int i = 0; i < daily.getChildCount() && claim == null; i++) {
            View done = daily.getChildAt(i).findViewById(R.id.imgDailyTaskDone);
            if (done.getVisibility() == View.VISIBLE) {
                claim = done;
            }
        }
        long coins = GameState.getCoinAmount();
        claim.performClick();
        settle();
        assertEquals(coins + 30000, GameState.getCoinAmount());
        // The first claim must credit 30000 coins. This second tap, a full settle later, must
        // leave the balance unchanged.
        claim.performClick();
        settle();
        assertEquals(coins + 30000, GameState.getCoinAmount());
    }

    @Test
    public void coinPackWithoutDiamondsGoesToBillingAndNothingIsCredited() {
        GuideActivity hub = startHub();
        hub.findViewById(R.id.radio_stagemagic).performClick();
        settle();
        // All diamonds are spent first, so the gold pack cannot be paid in diamonds and goes to
        // billing. The test arranges no paid answer, so neither this pack nor the diamond pack
        // below may credit anything.
        GameState.useDiamonds(GameState.getDiamondAmount(), true);
        long coins = GameState.getCoinAmount();

        ((ChestFragment) hub.currentFragment).getViews().goldItemImg01.performClick();
        settle();
        confirmFee();
        assertEquals(0, GameState.getDiamondAmount());
        assertEquals(coins, GameState.getCoinAmount());

        // A diamond pack is paid only through billing.
        ((ChestFragment) hub.currentFragment).getViews().buyDiaImg01.performClick();
        settle();
        confirmFee();
        assertEquals(0, GameState.getDiamondAmount());
    }

    @Test
    public void championshipChecksWearThenStartsATournamentAndOpensItsRankList() {
        GuideActivity hub = startHub();
        GameState.getGameConfig().setShowAct(true);
        hub.openChampionship();
        settle();
        assertTrue(hub.currentFragment instanceof ChampionshipFragment);
        // At wear 600 the start must be refused: no activity is launched and a dialog is showing.
        // getNextStartedActivity takes intents off Robolectric's queue, so each later check sees
        // only the launch caused by the tap just before it.
        GameState.getCurrentCar().setWear(600);
        hub.findViewById(R.id.start_btn).performClick();
        settle();
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With wear back at 0 the same button must launch MainActivity and set the race type to
        // Tournament.
        GameState.getCurrentCar().setWear(0);
        hub.findViewById(R.id.start_btn).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RaceType.Tournament, GameState.getRaceType());

        // Both web buttons must launch WebActivity; only the rank list intent is checked for a url
        // extra.
        hub.findViewById(R.id.rank_list_btn).performClick();
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertNotNull(web.getStringExtra("url"));
        hub.findViewById(R.id.more_activity_btn).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chestIsOpenedForItsPriceAndItsAwardsCredited() throws Exception {
        // The server is stopped in finally, so a failing assertion does not leave it running for
        // later tests.
        StandInServer server = StandInServer.start();
        try {
            GuideActivity hub = startHub();
            hub.findViewById(R.id.radio_stagemagic).performClick();
            settle();
            ChestFragment shop = (ChestFragment) hub.currentFragment;
            // 150000 coins cover the chest, which the assertion below prices at 100000 before the
            // month card discount.
            GameState.addCoins(150000L, true);
            long coins = GameState.getCoinAmount();
            int keys = GameState.getGiftBoxAmount();
            GameState.getGameConfig().setUpExcp(true);

            shop.getViews().openImg.performClick();
            // The draw's answer arrives asynchronously. This loop sleeps in real time and drains
            // the main looper up to 100 times at 100 ms each, about 10 s, until the fragment holds
            // a rewardSet.
            for (int i = 0; i < 100 && shop.rewardSet == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(shop.rewardSet);
            long won = 0;
            // Only KEY_COIN awards count toward the balance. For example, with a discounted price
            // of 90000 and coin awards of 5000 and 3000, the balance must end at coins − 90000 +
            // 8000. The gift box count must not change.
            for (AwardItem award : shop.rewardSet.getAwards()) {
                if (award.getType() == AwardType.KEY_COIN) {
                    won += award.getValue();
                }
            }
            assertTrue(won > 0);
            assertEquals(coins - GameState.applyDiscount(100000, GameState.getMonthCardStore().getCardType()) + won,
                    GameState.getCoinAmount());
            assertEquals(keys, GameState.getGiftBoxAmount());
            assertFalse(shop.loadingDialog.isShowing());
            // The server asked for the draw to be confirmed (uploads on, as its config says).
            server.waitForLine("reports.txt", "confirm d");
        } finally {
            server.stop();
        }
    }
}
