/*
 * Opens the daily award the way the hub does. A DayAward is parsed from JSON into the game config,
 * GuideActivity starts and shows AwardDialog, and openAward picks the first card. It runs every
 * flip animation to its end before the test uses the claim button. With totalDays 0 that button
 * claims; with 5 it asks for payment, which is then refused or answered as paid. The looper is
 * idled 600 ms after each step so posted work runs.
 */
package com.garriro.race2.dialog;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.model.DayAward;
import com.garriro.race2.user.DateUtil;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily login award as the hub opens it at its start (GuideActivity.showWelcomeDialog): pick a
 * card, it flips, the others follow, then claim, once a day. The pay-for-all path goes to billing
 * and is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DailyAwardTest {

    // Day 0: 500 coins and 2 boosts (propsKey 1 = coin, 4 = speed); day 1: 3 rockets (key 5).
    private static final String AWARD = "{\"title\":\"Get all\",\"msg\":\"Pay for all\",\"curDay\":0,"
            + "\"totalDays\":%d,\"maxGap\":1,\"items\":[{\"props\":[{\"propsKey\":1,\"propsNum\":500},"
            + "{\"propsKey\":4,\"propsNum\":2}]},{\"props\":[{\"propsKey\":5,\"propsNum\":3}]}]}";

    private static GuideActivity startHub() {
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle();
        return hub;
    }

    /** The hub opens the award itself on a start after the starter pack, when the server sent one. */
    private static AwardDialog openAward(int totalDays) throws Exception {
        // The template's %d takes the streak length, so 0 gives a claimable award and 5 one the
        // player has not reached.
        return openAward(String.format(AWARD, totalDays));
    }

    private static AwardDialog openAward(String award) throws Exception {
        GameState.vipEnabled = false;
        GameState.getGameConfig().setDayAward(DayAward.parse(award));
        startHub();
        AwardDialog dialog = (AwardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pick the first card and let every flip run to its end.
        ((View) dialog.cardViews.get(0)).performClick();
        // Two passes: the first ends the picked card's flip, which sets the others flipping, and
        // the second ends theirs.
        for (Object card : dialog.cardViews) {
            finish(((View) card).getAnimation());
        }
        for (Object card : dialog.cardViews) {
            finish(((View) card).getAnimation());
        }
        idle();
        return dialog;
    }

    private static void finish(Animation animation) {
        if (animation != null) {
            // Asking for the transformation at time 0 starts the animation and at 10000 ms ends
            // it, if it lasts less than 10 s, firing its end listener without any frame clock.
            animation.getTransformation(0, new Transformation());
            animation.getTransformation(10000, new Transformation());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void flipAndClaimGrantsTheCardOnceAndStoresToday() throws Exception {
        long coins = GameState.getCoinAmount();
        int boosts = GameState.getSpeedAmount();
        AwardDialog dialog = openAward(0);
        View button = dialog.findViewById(R.id.imgAwardBtn);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Dialog success = ShadowDialog.getLatestDialog();
        // The claim opens a second dialog whose left button confirms; the balances are checked
        // only after that click.
        success.findViewById(R.id.l_alert_dialog_button_left).performClick();
        idle();

        assertEquals(coins + 500, GameState.getCoinAmount());
        assertEquals(boosts + 2, GameState.getSpeedAmount());
        assertFalse(dialog.isShowing());
        // The award date stored as today is what the restart below checks before offering the
        // award again.
        assertEquals(DateUtil.getToday(), GameState.getAwardDate());

        // Restarted the same day: the award is not offered again (nor the starter pack).
        GameState.initData(RuntimeEnvironment.getApplication());
        // Clears the dialogs recorded so far, so the empty list below counts only what this new
        // start shows.
        ShadowDialog.reset();
        startHub();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aCardOfFourPropsShowsAllFour() throws Exception {
        // Day 0 with rockets and shields (keys 5 and 6) added to its coins and boosts.
        AwardDialog dialog = openAward(String.format(AWARD, 0).replace("\"propsNum\":2}",
                "\"propsNum\":2},{\"propsKey\":5,\"propsNum\":1},{\"propsKey\":6,\"propsNum\":1}"));
        DayAwardItemView card = (DayAwardItemView) dialog.cardViews.get(0);
        assertEquals(View.VISIBLE, card.prop4View.getVisibility());
        assertEquals(View.VISIBLE, card.count4View.getVisibility());
        assertEquals("1", card.count4View.getText().toString());
    }

    @Test
    public void payForAllIsRefusedAndGrantsNothing() throws Exception {
        long coins = GameState.getCoinAmount();
        int rockets = GameState.getRocketCount();
        // A streak of 5 days that the player has not reached: the button asks for payment.
        AwardDialog dialog = openAward(5);
        dialog.findViewById(R.id.imgAwardBtn).performClick();
        idle();

        assertEquals(coins, GameState.getCoinAmount());
        assertEquals(rockets, GameState.getRocketCount());
        // The close button keeps the award open while it waits on the button.
        dialog.findViewById(R.id.imgClose).performClick();
        // While payment is pending, the close button leaves the dialog showing.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void payForAllWhenPaidGrantsEveryDay() throws Exception {
        long coins = GameState.getCoinAmount();
        int boosts = GameState.getSpeedAmount();
        int rockets = GameState.getRocketCount();
        AwardDialog dialog = openAward(5);
        // Called before the pay click; after it every day's props are given, 500 coins and 2
        // boosts from day 0 and 3 rockets from day 1, and the award date is set to today.
        n.answerNextAsPaidForTest("6");
        dialog.findViewById(R.id.imgAwardBtn).performClick();
        idle();

        assertEquals(coins + 500, GameState.getCoinAmount());
        assertEquals(boosts + 2, GameState.getSpeedAmount());
        assertEquals(rockets + 3, GameState.getRocketCount());
        assertEquals(DateUtil.getToday(), GameState.getAwardDate());
    }
}
