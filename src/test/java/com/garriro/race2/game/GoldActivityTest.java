/*
 * Exercises the gold road through GoldActivity. The helper enter sets road 1 in normal mode and
 * asks GameState to start a gold race. It returns the next started intent, which is null when the
 * road is closed and the buy panel shows instead. The run test goes from the hub's Start through
 * the road list. It drives the renderer by hand, 100 ms of looper time per frame, until the end
 * dialog appears, then pays for doubling. The last test checks that the race clock stops while the
 * more-time offer waits, and runs again once it is paid.
 */
package com.garriro.race2.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garriro.race2.config.ShopCatalog;
import com.garriro.race2.data.Constants;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.StandardDialog;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gold road: its entry rules, and a run whose coins are credited and can be doubled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GoldActivityTest {

    private static Intent enter(Activity from) {
        GameState.setRoadIndex(1);
        GameState.setGameMode(RaceType.Normal);
        GameState.startGoldRace(from);
        shadowOf(Looper.getMainLooper()).idle();
        // Null here means no activity was started, so a dialog is expected instead.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void closedRoadOffersItsPanelRefusedWithoutDiamondsPaidWithThem() {
        // In the cooldown with no lucky ticket (the free and ticket entries: GameStateTest).
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        // Using up every lucky ticket and setting the start time to now keeps the road in its
        // cooldown with no ticket to enter.
        GameState.useLuckyTickets(GameState.getLuckyTicketAmount(), true);
        GameState.goldRoadStartTime = System.currentTimeMillis();

        // No run: the buy panel shows instead; without diamonds the payment refuses.
        GameState.useDiamonds(GameState.getDiamondAmount(), true);
        assertNull(enter(hub));
        FeeAlertDialog panel = (FeeAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity is started after the refused confirm, so the panel did not let the player in
        // without payment.
        assertNull(shadowOf(hub).getNextStartedActivity());

        // With diamonds the panel's ticket is paid with them.
        int price = GameState.getDiamondPrice(ShopCatalog.goldRoadItem.getPrice());
        // Adding exactly the diamond price of the panel's item lets the final assert expect a zero
        // balance.
        GameState.addDiamonds(price, true);
        assertNull(enter(hub));
        ((FeeAlertDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoldActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, GameState.getDiamondAmount());
    }

    @Test
    public void runFromTheRoadListCreditsItsCoinsAndDoubleCoinsDoubleThemForDiamonds() {
        // The hub: Start, the standard mode, the gold road (the second road) free after its cooldown.
        GameState.getRoads()[1].setUnlocked(true);
        // A start time of 0 puts the gold road past its cooldown, so it can be entered for free.
        GameState.goldRoadStartTime = 0L;
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.bottomPanel.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.findViewById(R.id.imgModel1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GameState.setRoadIndex(1);
        hub.findViewById(R.id.imgClickStart).performClick();
        long coinsBefore = GameState.getCoinAmount();
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // No GL thread runs under Robolectric, so the surface callbacks are called by hand;
        // 800×480 matches the configured screen.
        gold.getRenderer().onSurfaceCreated(null, null);
        gold.getRenderer().onSurfaceChanged(null, 800, 480);
        // Up to 2000 frames of 100 ms, about 200 s of game time, until the run's end dialog is
        // set.
        for (int i = 0; i < 2000 && gold.currentDialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            gold.getRenderer().onDrawFrame(null);
            // The time is up: the last extra time is offered once; declined, the run ends.
            if (gold.getGame().getTimeLeft() == 0 && gold.currentDialog == null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().cancel();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gold.currentDialog instanceof StandardDialog);
        assertTrue(gold.currentDialog.isShowing());
        int run = gold.getRunCoins();
        assertTrue(run > 0);
        // The run's coins are credited as soon as the end dialog appears, before any doubling.
        assertEquals(coinsBefore + run, GameState.getCoinAmount());

        // The doubling offer over the end dialog; without diamonds the payment refuses it.
        FeeAlertDialog offer = (FeeAlertDialog) ShadowDialog.getLatestDialog();
        GameState.useDiamonds(GameState.getDiamondAmount(), true);
        offer.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coinsBefore + run, GameState.getCoinAmount());
        // The refused payment leaves the offer showing, so it can be confirmed again below.
        assertTrue(offer.isShowing());

        // With diamonds the run's coins are credited once more, and shown doubled.
        int price = GameState.getDiamondPrice(ShopCatalog.doubleCoinItem.getPrice());
        // Five diamonds more than the price: the 5 left afterwards show that exactly the price was
        // taken.
        GameState.addDiamonds(price + 5, true);
        offer.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Worked through: a run of 400 coins ends at coinsBefore + 800, and the dialog's award
        // text reads "800".
        assertEquals(coinsBefore + 2L * run, GameState.getCoinAmount());
        assertEquals(2 * run, gold.getRunCoins());
        assertEquals(String.valueOf(2 * run), ((android.widget.TextView) gold.currentDialog.findViewById(R.id.tv_cur_award)).getText().toString());
        assertEquals(5, GameState.getDiamondAmount());
        // Reloading the state shows that the doubled balance was stored, not only held in memory.
        GameState.initData(gold);
        assertEquals(coinsBefore + 2L * run, GameState.getCoinAmount());
    }

    @Test
    public void moreTimeIsBoughtWithDiamondsWhileTheRunWaits() {
        GameState.setRoadIndex(1);
        GameState.timeBonus = 0;
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        gold.getRenderer().onSurfaceCreated(null, null);
        gold.getRenderer().onSurfaceChanged(null, 800, 480);
        // Frames run only until the race state is reached, at most 200 of them.
        for (int i = 0; i < 200 && gold.getGame().getState() != Game.STATE_RACING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            gold.getRenderer().onDrawFrame(null);
        }
        int price = GameState.getDiamondPrice(ShopCatalog.moreTimeItem.getPrice());
        // Tops the balance up to exactly the more-time price, so the purchase must leave 0.
        GameState.addDiamonds(price - GameState.getDiamondAmount(), true);
        gold.itemButtons[0].performClick();
        // Time left is sampled after the tap opens the offer; 30 frames later it must be unchanged
        // because the run waits.
        long left = gold.getGame().getTimeLeft();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            gold.getRenderer().onDrawFrame(null);
        }
        assertEquals(left, gold.getGame().getTimeLeft());

        ((FeeAlertDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // The confirm adds moreTimeDuration at once, with no looper idle in between.
        assertEquals(left + Constants.moreTimeDuration, gold.getGame().getTimeLeft());
        assertEquals(0, GameState.getDiamondAmount());
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            gold.getRenderer().onDrawFrame(null);
        }
        // After 30 more frames the clock is running again and has dropped below the bought total.
        assertTrue(gold.getGame().getTimeLeft() < left + Constants.moreTimeDuration);
    }
}
