/*
 * Runs races through MainActivity by calling its renderer from the test instead of a GL thread.
 * start selects normal mode on road 0 before build. build creates the activity, calls the surface
 * callbacks at 800×480 and idles the looper. frames advances the looper 100 ms and draws one
 * frame, until its condition holds or the limit is reached. finish runs a race until the end
 * dialog is set. GameState is static, so each test sets the mode, road, balances and locks it
 * depends on before building the activity.
 */
package com.garriro.race2.game;

import android.app.Dialog;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.dialog.EndGameDialog;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A race through MainActivity, its GL part driven frame by frame as the GL thread would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainActivityTest {

    private MainActivity start() {
        GameState.setGameMode(RaceType.Normal);
        GameState.setRoadIndex(0);
        return build();
    }

    private MainActivity build() {
        GameState.tutorialDone = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GLSurfaceView.Renderer renderer = activity.getRenderer();
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 800, 480);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs frames of 100 ms until the condition holds or the frame limit is hit. */
    private static void frames(MainActivity activity, int max, java.util.function.BooleanSupplier until) {
        // The condition is checked before each frame, so a condition already true draws no frame.
        for (int i = 0; i < max && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getRenderer().onDrawFrame(null);
        }
    }

    @Test
    public void raceFromTheRoadListEndsWithTheDialogAndCreditsTheCoins() {
        GameState.tutorialDone = true;
        GameState.getRoads()[1].setUnlocked(true);
        long coinsBefore = GameState.getCoinAmount();
        // Progress on unfinished mission 23 is read before the race and compared with its progress
        // after the race.
        int finishesBefore = MissionManager.getProgress(MissionManager.getUnfinishedMission(23));
        // The hub: Start, the standard mode, the first road's start button.
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.bottomPanel.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.findViewById(R.id.imgModel1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GameState.setRoadIndex(0);
        hub.findViewById(R.id.imgClickStart).performClick();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        activity.getRenderer().onSurfaceCreated(null, null);
        activity.getRenderer().onSurfaceChanged(null, 800, 480);
        // Right after the surface is set up, the race is in its countdown.
        assertEquals(Game.STATE_COUNTDOWN, activity.getGame().getState());
        // Up to 3000 frames, about 300 s of game time, until the end dialog is set.
        frames(activity, 3000, () -> activity.currentDialog != null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = activity.currentDialog;
        assertTrue(dialog instanceof EndGameDialog);
        assertTrue(dialog.isShowing());
        int rank = activity.endData.getRank();
        assertTrue(rank >= 1 && rank <= 8);
        // The coins paid are at least the award for the rank, and exactly these coins reach the
        // balance.
        assertTrue(activity.endData.getGoldCoin() >= Game.getRankAward(rank));
        assertEquals(coinsBefore + activity.endData.getGoldCoin(), GameState.getCoinAmount());
        // The finished race counts for the finish-races task.
        assertEquals(finishesBefore + 1, MissionManager.getProgress(MissionManager.getUnfinishedMission(23)));

        // Restart: the dialog goes, the same road starts over with its countdown.
        activity.exitClickListener.onClick(dialog.findViewById(R.id.btn_restart_game));
        activity.getRenderer().onDrawFrame(null);
        assertFalse(dialog.isShowing());
        assertEquals(0, GameState.getRoadIndex());
        assertEquals(Game.STATE_COUNTDOWN, activity.getGame().getState());
        assertEquals(2, activity.raceRound);

        // Next road: the second road is the gold road, entered by its own rules in GoldActivity.
        GameState.goldRoadStartTime = 0L;
        activity.exitClickListener.onClick(dialog.findViewById(R.id.btn_next_game));
        assertEquals(1, GameState.getRoadIndex());
        assertEquals(GoldActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Back leaves the race for the hub's car-select tab.
        activity.exitClickListener.onClick(dialog.findViewById(R.id.btn_go_back));
        // Leaving the race sets the static flag that sends the hub back to its car-select tab.
        assertTrue(MainActivity.returnToSelectCar);
    }

    private static void tap(MainActivity activity, Rect r) {
        // Down and up are sent at the same instant at the button's centre, which the activity
        // treats as one tap.
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
    }

    @Test
    public void rocketComesFromTheStockAndNeedsOne() {
        GameState.useRockets(GameState.getRocketCount(), true);
        MainActivity activity = start();
        Game game = activity.getGame();
        frames(activity, 100, () -> game.getState() == Game.STATE_RACING);
        Rect rocketButton = game.getHud().getRocketButton().getRect();

        // None in stock: the button does nothing.
        tap(activity, rocketButton);
        assertEquals(0, GameState.getRocketCount());
        // With an empty stock, useRocket reports false, and the tap above did not push the stock
        // below zero.
        assertFalse(game.useRocket());

        // One in stock: it is fired and the stock goes down.
        GameState.addRockets(1, true);
        tap(activity, rocketButton);
        // The stock goes from 1 to 0, and a target must exist for the rocket.
        assertEquals(0, GameState.getRocketCount());
        assertTrue(game.getPlayer() != null);
        assertNotNull(game.findTarget());
    }

    /** Runs the race to its end dialog. */
    private static MainActivity finish(MainActivity activity) {
        frames(activity, 3000, () -> activity.currentDialog != null);
        return activity;
    }

    @Test
    public void tournamentPodiumUnlocksNoRoadAndItsNextStaysInTheTournament() {
        // A refitted car, so that it reaches the podium; the championship's road and mode.
        GameState.applyCarUpgrade(300);
        GameState.setGameMode(RaceType.Tournament);
        GameState.setTournamentRoad(true);
        MainActivity activity = finish(build());
        assertTrue(activity.endData.getRank() <= 3);
        // Roads from index 2 on stay locked even after a tournament podium.
        for (int i = 2; i < GameState.getRoads().length; i++) {
            assertFalse(GameState.getRoads()[i].isUnlocked());
        }
        // Next, even with the following road open from normal races, races the tournament road.
        GameState.getRoads()[5].setUnlocked(true);
        activity.exitClickListener.onClick(activity.currentDialog.findViewById(R.id.btn_next_game));
        // Index 4 is the tournament road chosen by setTournamentRoad; Next stays on it rather than
        // moving to the unlocked road 5.
        assertEquals(4, GameState.getRoadIndex());
        assertEquals(RaceType.Tournament, GameState.getRaceType());
    }

    @Test
    public void aFullyRefittedCarHoldsTheGaragesTopSpeedInTheRace() {
        GameState.applyCarUpgrade(300);
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The garage shows 235 km/h for the refitted car, and the race below must reach the same
        // top speed.
        assertEquals("Top speed 235 km/h", ((TextView) hub.findViewById(R.id.tvMaxSpeed)).getText().toString());
        MainActivity activity = start();
        Game game = activity.getGame();
        int[] top = new int[1];
        // The condition always returns false, so all 300 frames run while it records the highest
        // speed seen.
        frames(activity, 300, () -> {
            top[0] = Math.max(top[0], game.getPlayer().getSpeedKmh());
            return false;
        });
        // The top speed must be within 1 km/h of 235.
        assertEquals(235, top[0], 1);
    }

    @Test
    public void nextToAClosedGoldRoadStaysOnItsRoadUntilThePanelIsPaid() {
        MainActivity activity = finish(start());
        Dialog end = activity.currentDialog;
        // Cooldown now, with no lucky tickets and no diamonds, so the gold road cannot be entered.
        GameState.goldRoadStartTime = System.currentTimeMillis();
        GameState.useLuckyTickets(GameState.getLuckyTicketAmount(), false);
        GameState.useDiamonds(GameState.getDiamondAmount(), false);

        // Declined: the race stays on road 0 and Restart races it again.
        activity.exitClickListener.onClick(end.findViewById(R.id.btn_next_game));
        // Dismissing the buy panel declines it, and the race stays on road 0.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, GameState.getRoadIndex());
        activity.exitClickListener.onClick(end.findViewById(R.id.btn_restart_game));
        assertEquals(0, GameState.getRoadIndex());
        assertEquals(RaceType.Normal, GameState.getRaceType());
        assertFalse(activity.isFinishing());

        // Paid with diamonds: the gold run starts on road 1 and this race ends.
        MainActivity again = finish(activity);
        GameState.addDiamonds(10000, false);
        again.exitClickListener.onClick(again.currentDialog.findViewById(R.id.btn_next_game));
        // Confirming the buy panel pays with diamonds; the gold run then starts on road 1 and this
        // activity finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgConfirmBtn).performClick();
        assertEquals(GoldActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, GameState.getRoadIndex());
        assertTrue(activity.isFinishing());
        assertFalse(activity.currentDialog.isShowing());
    }

    @Test
    public void podiumOnTheFirstRoadOpensTheRoadAfterTheGoldRoad() {
        MainActivity activity = finish(start());
        assertTrue(activity.endData.getRank() <= 3);
        assertTrue(GameState.getRoads()[2].isUnlocked());
        assertFalse(GameState.getRoads()[3].isUnlocked());
    }

    @Test
    public void podiumGivesTheRoadItsCupsAndThePlayerALevel() {
        MainActivity activity = finish(start());
        // Cups equal 4 minus the rank: rank 1 gives 3, rank 3 gives 1.
        assertEquals(4 - activity.endData.getRank(), GameState.getRoads()[0].getCupCount());
        assertEquals(2, GameState.getPlayerStore().getLevel());
    }

    @Test
    public void theSelectedDriverChangesTheCoinsPointsAndBoostLength() {
        long[] coins = new long[2];
        int[] points = new int[2];
        for (int i = 0; i < 2; i++) {
            // Driver 0, then driver 3: the add-gold special, 6% more coins and points, boost 1600 ms.
            GameState.getDriverByIndex(3 * i).setUnlocked(true);
            GameState.selectDriver(3 * i);
            coins[i] = GameState.getCoinAmount();
            points[i] = GameState.getBonusPoints();
            finish(start());
            coins[i] = GameState.getCoinAmount() - coins[i];
            points[i] = GameState.getBonusPoints() - points[i];
        }
        // The second driver's gain is at least twice the first's, so the driver changes the payout
        // beyond the 6% alone.
        assertTrue(coins[1] >= 2 * coins[0]);
        assertTrue(points[1] > points[0]);

        MainActivity activity = start();
        Game game = activity.getGame();
        frames(activity, 100, () -> game.getState() == Game.STATE_RACING);
        // One boost is added to the stock so that useBoost can succeed while racing.
        GameState.addSpeeds(1, true);
        assertTrue(game.useBoost());
        // 15 frames of 100 ms (1500 ms) is still inside the 1600 ms boost; 2 more frames (1700 ms)
        // pass its end.
        frames(activity, 15, () -> false);
        assertTrue(game.getPlayer().isBoosting());
        frames(activity, 2, () -> false);
        assertFalse(game.getPlayer().isBoosting());
    }
}
