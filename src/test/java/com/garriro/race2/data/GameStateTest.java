/*
 * Checks GameState against the saved data the app reads at start. Values are set through its add
 * and set methods and written by saveAll. restart then runs initData again as a new process would,
 * so the asserts read what was stored. Other tests cover refused spending, diamond prices and coin
 * packs, the week-card discount, applyRewards for each award type, and the free, ticket and
 * refused starts of the gold road.
 */
package com.garriro.race2.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.garriro.race2.TestGameApplication;
import com.garriro.race2.config.AwardType;
import com.garriro.race2.game.GoldActivity;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.scene.SensitivityConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's state as GameApplication loads it (GameState.initData) and the screens change it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

    /**
     * A new process over the same saved data: a context that is its own application.
     */
    static void restart() {
        // The wrapper answers getApplicationContext with itself, so initData gets a new context
        // object while its other calls still go to the same application and its saved data;
        // clearMissions runs first so missions are loaded by this initData.
        Context app = RuntimeEnvironment.getApplication();
        TestGameApplication.clearMissions();
        GameState.initData(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
    }

    @Test
    public void savedStateIsReadBackByAFreshInit() {
        GameState.addCoins(12345L, false);
        GameState.addDiamonds(77, false);
        GameState.addRockets(3, false);
        GameState.addSafes(4, false);
        GameState.addSpeeds(5, false);
        GameState.addGiftBoxes(6, false);
        GameState.getCarByIndex(3).setUnlocked(true);
        GameState.getCarByIndex(3).setUpgradeLevel(200);
        GameState.setCarIndex(3);
        GameState.unlockDrivers(java.util.Arrays.asList(2));
        GameState.getDriverStore().upgradeDriver(2);
        GameState.selectDriver(2);
        GameState.getRoads()[5].setCupCount(3);
        GameState.setVibrateEnabled(false);
        Constants.getInstance(RuntimeEnvironment.getApplication()).setSensitivity(2);
        // vipEnabled is a plain static field, so restart must read the false back from storage for
        // the assert below to pass.
        GameState.vipEnabled = false;
        GameState.getGameConfig().setHelpTel("4001234567");
        GameState.saveAll();

        // Changed after the save and not saved again, so the isUnlocked true asserted below shows
        // restart reloaded the car from storage.
        GameState.getCarByIndex(3).setUnlocked(false);
        restart();

        assertEquals(12345L, GameState.getCoinAmount());
        assertEquals(77, GameState.getDiamondAmount());
        assertEquals(3, GameState.getRocketCount());
        assertEquals(4, GameState.getSafeAmount());
        assertEquals(5, GameState.getSpeedAmount());
        assertEquals(6, GameState.getGiftBoxAmount());
        assertEquals(3, GameState.getCarIndex());
        assertTrue(GameState.getCurrentCar().isUnlocked());
        assertEquals(200, GameState.getCurrentCar().getLevel());
        assertTrue(GameState.getDriverByIndex(2).isUnlocked());
        // One upgradeDriver call on driver 2 reads back as level 10 after the reload.
        assertEquals(10, GameState.getDriverByIndex(2).getLevel());
        assertEquals(2, GameState.getSelectedDriverIndex());
        assertEquals(3, GameState.getRoads()[5].getCupCount());
        assertFalse(GameState.vipEnabled);
        assertEquals("4001234567", GameState.getHelpTel());
        assertFalse(GameState.isVibrateEnabled());
        // The sensitivity goes in through Constants and comes back in SensitivityConfig.level:
        // setting 2 reads back as 33.
        assertEquals(33, SensitivityConfig.level);
    }

    @Test
    public void spendingRefusesAShortBalance() {
        GameState.addCoins(100L, false);
        // useCoins returns false and leaves the balance untouched when asked for more than it
        // holds; asking for exactly the balance empties it.
        assertFalse(GameState.useCoins(101L, false));
        assertEquals(100L, GameState.getCoinAmount());
        assertTrue(GameState.useCoins(100L, false));
        assertEquals(0L, GameState.getCoinAmount());
        assertFalse(GameState.useDiamonds(1L, false));
        // A negative add does not take the balance below zero: 0 less 50 stays 0.
        GameState.addCoins(-50L, false);
        assertEquals(0L, GameState.getCoinAmount());
        GameState.addRockets(2, false);
        assertTrue(GameState.useRockets(2L, false));
        // useRocket on an empty stock returns false, and the mission counters below count only the
        // 2 rockets actually used.
        assertFalse(GameState.useRocket());
        assertEquals(2, MissionManager.useRocketTimes);
        assertEquals(2, MissionManager.usePropsTimes);
    }

    @Test
    public void pricesAndPacks() {
        // Prices 200, 400 and 3000 give 200, 420 and 4350 diamonds, and 250 gives 0.
        assertEquals(200, GameState.getDiamondPrice(200));
        assertEquals(420, GameState.getDiamondPrice(400));
        assertEquals(4350, GameState.getDiamondPrice(3000));
        assertEquals(0, GameState.getDiamondPrice(250));
        // The smallest pack whose coins cover the amount; above the largest, the largest.
        assertEquals(1500000L, GameState.getCoinPackForAmount(1200000L).getAmount());
        assertEquals(500000L, GameState.getCoinPackForAmount(1L).getAmount());
        assertEquals(7500000L, GameState.getCoinPackForAmount(99999999L).getAmount());
        // Car 9's coin pack is the 2500000 one, which costs 1250 diamonds.
        CarInfo pack = GameState.getCoinPackForCar(GameState.getCarByIndex(9));
        assertEquals(2500000L, pack.getAmount());
        assertEquals(1250, GameState.getDiamondPrice(pack.getPrice()));
        // A held, running week card takes its discount off; no card, no discount.
        assertEquals(1000, GameState.applyDiscount(1000, MonthCardType.monthCard15));
        MonthCardStore card = GameState.getMonthCardStore();
        card.setCardType(MonthCardType.monthCard15);
        // startPeriod followed by setDays(7) makes the card count as running; its discount then
        // takes 1000 down to 800, a fifth off.
        card.startPeriod();
        card.setDays(7);
        assertTrue(GameState.isMonthCardActive());
        assertEquals(800, GameState.applyDiscount(1000, MonthCardType.monthCard15));
    }

    /**
     * setValue takes a String, so the number is turned into text here.
     */
    private static AwardItem award(AwardType type, long value) {
        AwardItem item = new AwardItem();
        item.setType(type);
        item.setValue(String.valueOf(value));
        return item;
    }

    @Test
    public void applyRewardsGivesEachKind() {
        GameState.getCarByIndex(4).setUnlocked(false);
        GameState.getCarByIndex(6).setUpgradeLevel(0);
        List<AwardItem> list = new ArrayList<>();
        list.add(award(AwardType.KEY_COIN, 1000));
        list.add(award(AwardType.KEY_SPEED, 2));
        list.add(award(AwardType.KEY_ROCKET, 3));
        list.add(award(AwardType.KEY_SAFE, 4));
        list.add(award(AwardType.KEY_DIAMOND, 5));
        list.add(award(AwardType.KEY_UNLOCK_CAR, 4));
        list.add(award(AwardType.KEY_UNLOCK_CAR, 0));
        list.add(award(AwardType.KEY_UNLOCK_ROAD, 0));
        list.add(award(AwardType.KEY_WEAR, 120));
        list.add(award(AwardType.KEY_UPGRADE_CAR, 6));
        list.add(award(AwardType.KEY_UNLOCK_GOLD_ROAD, 9));
        list.add(award(AwardType.KEY_GOLD_ROAD_DOUBLE_COIN, 2));
        list.add(award(AwardType.KEY_GOLD_ROAD_TIME, 3));
        list.add(award(AwardType.KEY_GOLD_ROAD_MAGENT, 4));
        // One call handles the whole mixed list: the wear of 120 lands on the current car, and the
        // gold-road unlock gives a single lucky ticket.
        GameState.applyRewards(list);

        assertEquals(1500L, GameState.getCoinAmount());
        assertEquals(2, GameState.getSpeedAmount());
        assertEquals(3, GameState.getRocketCount());
        assertEquals(4, GameState.getSafeAmount());
        assertEquals(5, GameState.getDiamondAmount());
        assertTrue(GameState.getCarByIndex(4).isUnlocked());
        assertTrue(GameState.getRoads()[24].isUnlocked());
        assertEquals(120, GameState.getCurrentCar().getWear());
        assertTrue(GameState.getCarByIndex(6).isUpgraded());
        assertEquals(1, GameState.getLuckyTicketAmount());
        assertEquals(2, GameState.doubleCoinBonus);
        assertEquals(3, GameState.timeBonus);
        assertEquals(4, GameState.magnetBonus);

        // A gift gives its chests and as many random props; a random award gives that many props.
        List<AwardItem> gifts = new ArrayList<>();
        gifts.add(award(AwardType.KEY_GIFT, 5));
        gifts.add(award(AwardType.KEY_RANDOM, 7));
        GameState.applyRewards(gifts);
        assertEquals(5, GameState.getGiftBoxAmount());
        // Random props are spread over speed, rocket and safe, so only their total is fixed: 2+3+4
        // from before, plus 5 from the gift and 7 from the random award.
        assertEquals(2 + 3 + 4 + 5 + 7, GameState.getSpeedAmount() + GameState.getRocketCount() + GameState.getSafeAmount());
    }

    @Test
    public void goldRoadIsFreeOnlyOnceACooldown() {
        // Only get() is called, so the activity is never created; it just serves as the context
        // whose started intents are recorded.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        GameState.setRoadIndex(1);
        GameState.setGameMode(RaceType.Normal);
        // A zero start time means no cooldown is running, so this start is the free one and
        // isPaidGoldRoad is false.
        GameState.goldRoadStartTime = 0L;
        GameState.startGoldRace(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoldActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(GameState.isPaidGoldRoad());
        // The run starts the cooldown.
        Robolectric.buildActivity(GoldActivity.class, started).create();
        assertTrue(GameState.goldRoadStartTime > 0L);

        // With the cooldown running, the next start spends the lucky ticket and sets the race type
        // to Gold.
        GameState.addLuckyTickets(1L, false);
        GameState.startGoldRace(activity);
        assertEquals(GoldActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, GameState.getLuckyTicketAmount());
        assertSame(RaceType.Gold, GameState.getRaceType());

        // No ticket and too few diamonds: the buy panel, not the road.
        GameState.startGoldRace(activity);
        // Null means no screen was started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
