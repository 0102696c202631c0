package com.garriro.race2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.DayAward;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.ResultListener;
import com.gmogame.a.n;
import com.xdsw.threeDs7sc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily login award as the hub opens it (GuideActivity.showWelcomeDialog): pick a card, it
 * flips, the others follow, then claim. The pay-for-all path goes to billing and is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DailyAwardTest {

    // Day 0: 500 coins and 2 boosts (propsKey 1 = coin, 4 = speed); day 1: 3 rockets (key 5).
    private static final String AWARD = "{\"title\":\"Get all\",\"msg\":\"Pay for all\",\"curDay\":0,"
            + "\"totalDays\":%d,\"maxGap\":1,\"items\":[{\"props\":[{\"propsKey\":1,\"propsNum\":500},"
            + "{\"propsKey\":4,\"propsNum\":2}]},{\"props\":[{\"propsKey\":5,\"propsNum\":3}]}]}";

    private Activity activity;
    private int result = -1;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameState.initData(activity);
    }

    private AwardDialog openAward(int totalDays) throws Exception {
        GameState.getUserInfo().setDayAward(DayAward.parse(String.format(AWARD, totalDays)));
        AwardDialog dialog = new AwardDialog(activity, new GameCallback(activity));
        dialog.setListener(new ResultListener() {
            @Override
            public void onResult(int r) {
                result = r;
            }
        });
        dialog.show();
        idle();
        // Pick the first card and let every flip run to its end.
        ((View) dialog.cardViews.get(0)).performClick();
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
            animation.getTransformation(0, new Transformation());
            animation.getTransformation(10000, new Transformation());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void flipAndClaimGrantsTheCardOnceAndStoresToday() throws Exception {
        long coins = GameState.getCashAmount();
        int boosts = GameState.getBoostCount();
        AwardDialog dialog = openAward(0);
        View button = dialog.findViewById(R.id.imgAwardBtn);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.l_alert_dialog_button_left).performClick();
        idle();

        assertEquals(coins + 500, GameState.getCashAmount());
        assertEquals(boosts + 2, GameState.getBoostCount());
        assertEquals(0, result);
        assertFalse(dialog.isShowing());
        assertEquals(DateUtil.getToday(), GameState.getSessionToken());
    }

    @Test
    public void payForAllIsRefusedAndGrantsNothing() throws Exception {
        long coins = GameState.getCashAmount();
        int rockets = GameState.getRocketCount();
        // A streak of 5 days that the player has not reached: the button asks for payment.
        AwardDialog dialog = openAward(5);
        dialog.findViewById(R.id.imgAwardBtn).performClick();
        idle();

        assertEquals(coins, GameState.getCashAmount());
        assertEquals(rockets, GameState.getRocketCount());
        assertEquals(-1, result);
        // The close button keeps the award open while it waits on the button.
        dialog.findViewById(R.id.imgClose).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void payForAllWhenPaidGrantsEveryDay() throws Exception {
        long coins = GameState.getCashAmount();
        int boosts = GameState.getBoostCount();
        int rockets = GameState.getRocketCount();
        AwardDialog dialog = openAward(5);
        n.answerNextAsPaidForTest("6");
        dialog.findViewById(R.id.imgAwardBtn).performClick();
        idle();

        assertEquals(coins + 500, GameState.getCashAmount());
        assertEquals(boosts + 2, GameState.getBoostCount());
        assertEquals(rockets + 3, GameState.getRocketCount());
        assertEquals(2, result);
        assertEquals(DateUtil.getToday(), GameState.getSessionToken());
    }
}
