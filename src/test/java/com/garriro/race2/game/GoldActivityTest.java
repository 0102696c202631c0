package com.garriro.race2.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.StandardDialog;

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
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void entryIsFreeAfterTheCooldownElseByTicketElseThePanel() {
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        GameState.useLuckyTickets(GameState.getLuckyTicketAmount(), true);
        GameState.goldRoadStartTime = 0L;

        // Free: the cooldown starts over.
        Intent free = enter(hub);
        assertEquals(GoldActivity.class.getName(), free.getComponent().getClassName());
        assertTrue(GameState.goldRoadStartTime > 0L);

        // In the cooldown, one lucky ticket is spent.
        GameState.addLuckyTickets(1, true);
        Intent ticket = enter(hub);
        assertEquals(GoldActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(0, GameState.getLuckyTicketAmount());

        // No ticket: no run, the buy panel shows instead.
        assertNull(enter(hub));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeeAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void runCreditsItsCoinsAndDoubleCoinsDoubleThem() {
        GameState.setRoadIndex(1);
        GameState.setGameMode(RaceType.Gold);
        long coinsBefore = GameState.getCashAmount();
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        gold.getRenderer().onSurfaceCreated(null, null);
        gold.getRenderer().onSurfaceChanged(null, 800, 480);
        for (int i = 0; i < 2000 && !(ShadowDialog.getLatestDialog() instanceof StandardDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            gold.getRenderer().onDrawFrame(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end instanceof StandardDialog);
        int run = gold.getRunCoins();
        assertTrue(run > 0);
        assertEquals(coinsBefore + run, GameState.getCashAmount());
        end.dismiss();

        // Double coins for diamonds: the run's coins are credited once more.
        GameState.addGoldAmount(10000, true);
        int diamonds = GameState.getGoldAmount();
        Button doubleButton = gold.doubleButton;
        assertEquals(View.VISIBLE, doubleButton.getVisibility());
        doubleButton.performClick();
        FeeAlertDialog offer = (FeeAlertDialog) ShadowDialog.getLatestDialog();
        offer.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coinsBefore + 2L * run, GameState.getCashAmount());
        assertEquals(2 * run, gold.getRunCoins());
        assertTrue(GameState.getGoldAmount() < diamonds);
        assertEquals(View.GONE, doubleButton.getVisibility());
    }
}
