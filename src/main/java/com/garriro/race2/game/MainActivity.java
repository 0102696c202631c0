/*
 * Advances a race as the renderer calls back: onWorldReady builds the Game, onDrawFrame advances
 * it, and touches are fed to it, while results reach the UI thread through runOnUiThread tasks. A
 * restart asked on the UI thread only sets restartPending; the next frame consumes it and resets
 * the same Game with the current road config. Subclasses hook coin pickups, the last-time offer
 * and the finish. endData and currentDialog hold the end dialog's data and the dialog itself
 * across these steps.
 */
package com.garriro.race2.game;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.garriro.race2.config.AppConfig;
import com.garriro.race2.config.Car;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.dialog.EndGameDialog;
import com.garriro.race2.dialog.TournamentDialog;
import com.garriro.race2.game.hud.LoadingView;
import com.garriro.race2.model.CarRecord;
import com.garriro.race2.model.EndGameData;
import com.garriro.race2.ui.Scene;
import com.garriro.race2.util.GameLogger;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

/**
 * A normal or tournament race on the current road. The GL renderer hands over the world, the race
 * (Game) is built into it and advanced on every frame; at the finish the coins are credited, the
 * missions counted, everything saved, and the end dialog shown. Its buttons go back to the hub's
 * car-select tab, race the same road again or the next road.
 */
public class MainActivity extends BaseGameActivity {
    private static final GameLogger LOG = GameLogger.getLogger(MainActivity.class);

    /** Wear a race puts on the car; a race with a crash twice as much. At 500 it needs a repair. */
    static final int WEAR_PER_RACE = 25;

    /** Set when a race is left through its end dialog; the hub then shows the car-select tab. */
    public static boolean returnToSelectCar = false;

    /**
     * Built at the finish before EndDialogTask is posted; set to null again when a new race is
     * requested.
     */
    EndGameData endData;
    /**
     * GoldActivity replaces this in its onCreate with GoldExitClickListener.
     */
    View.OnClickListener exitClickListener = new ExitClickListener(this);
    /** Races run in this activity so far, the current one included. */
    int raceRound = 1;
    /**
     * True only when the player finished first.
     */
    boolean newRecordEnabled = false;
    /**
     * Dismissed by goBack, handleRestartGame and startActivity; onEndGameButtonsShown casts it to
     * EndGameDialog.
     */
    Dialog currentDialog;
    TournamentDialog tournamentDialog;
    LoadingView loadingView;
    ProgressBar progressBar;
    Game game;
    private Scene scene;
    /**
     * Set on the UI thread and read on the frame callback, hence volatile.
     */
    private volatile boolean restartPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the selected driver's magnet and add-gold are on (applyDriverAttributes never
        // switches them off).
        GameState.setMagnetActive(false);
        GameState.setAddGoldActive(false);
        if (GameState.getSelectedDriver() != null) {
            GameState.applyDriverAttributes();
        }
        // The road config is set before the renderer builds the world from it.
        AppConfig.mapConfig = GameState.getRoadCfg();
        this.loadingView = new LoadingView(this);
        this.progressBar = this.loadingView.getProgressBar();
        // The loading view covers the whole screen until LoadingDoneTask hides it.
        this.addContentView(this.loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onWorldReady(World world) {
        this.scene = new Scene();
        this.game = new Game(this, world, this.scene, this.screenWidth, this.screenHeight);
        this.game.build();
        // UI changes are posted, because this callback does not run on the UI thread.
        this.runOnUiThread(new LoadingDoneTask(this));
    }

    @Override
    protected void onDrawFrame(FrameBuffer buffer, int dt) {
        if (this.game == null) {
            return;
        }
        // The reset runs here, between updates, so the Game is never reset in the middle of an
        // update. The road config is read again because handleRestartGame may have moved the road
        // index.
        if (this.restartPending) {
            this.restartPending = false;
            AppConfig.mapConfig = GameState.getRoadCfg();
            this.game.reset();
        }
        this.game.update(dt, buffer);
    }

    public Game getGame() {
        return this.game;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.game != null) {
            int action = event.getActionMasked();
            // DOWN, MOVE and POINTER_DOWN count as pressed; UP, CANCEL and others count as
            // released. Only the first pointer's position is used.
            boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                    || action == MotionEvent.ACTION_POINTER_DOWN;
            this.game.onTouch((int) event.getX(), (int) event.getY(), down);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** A coin was picked up; count is the coins of this run so far. */
    protected void onCoinPicked(int count) {
    }

    /** The gold road's time is up: true while the run waits on the last extra-time offer. */
    protected boolean offerLastTime() {
        // A normal race never waits, so it ends at once.
        return false;
    }

    /**
     * The player finished: the rank award and the picked-up coins are credited, the rank award
     * counted as points, wear put on the car, the missions counted; a place on the podium of a
     * normal race gives the road its cups (the best kept) and unlocks the next normal road; all
     * saved; then the end dialog.
     */
    protected void onRaceFinished(Game race) {
        int rank = race.getRank();
        int award = Game.getRankAward(rank);
        // The selected driver's coin bonus raises the award and the picked-up coins; its add-gold
        // special doubles them.
        int coins = (int) ((award + race.getCoinsPicked() * Game.COIN_VALUE) * GameState.getGoldFactor()) * (GameState.isAddGoldActive() ? 2 : 1);
        // The award of the next better rank; 0 for the winner.
        int nextAward = rank > 1 ? Game.getRankAward(rank - 1) : 0;
        this.newRecordEnabled = rank == 1;
        GameState.addCoins(coins, true);
        GameState.addBonusPoints(award);
        Car car = GameState.getCurrentCar();
        // Example: wear 100 becomes 125, or 150 after a crash.
        car.setWear(car.getWear() + (race.getPlayer().hasCrashed() ? 2 * WEAR_PER_RACE : WEAR_PER_RACE));
        race.countMissions();
        if (rank <= 3 && GameState.getRaceType() == RaceType.Normal) {
            CarRecord road = GameState.getCurrentRoad();
            // Rank 1 gives 3 cups, 2 gives 2 and 3 gives 1; a worse result never lowers the count.
            road.setCupCount(Math.max(road.getCupCount(), 4 - rank));
            // The gold road (type 1) is open from the start: the road after it opens.
            CarRecord nextRoad = GameState.getNextRoad();
            if (nextRoad != null && nextRoad.getType() == 1) {
                // Two steps past the current road skips the gold road to the road after it.
                nextRoad = GameState.getRoads()[GameState.getRoadIndex() + 2];
            }
            if (nextRoad != null) {
                nextRoad.setUnlocked(true);
            }
        }
        GameState.tutorialDone = true;
        MissionManager.saveMissions();
        // Everything is saved only after all the changes above.
        GameState.saveAll();
        LOG.info("race finished: rank " + rank + ", coins " + coins);
        // The end dialog gets the rank award and the total separately, and nextAward to show the
        // gap to the rank above.
        this.endData = new EndGameData(GameState.getRaceType(), rank, race.getRaceTime(), award, coins, nextAward, R.drawable.img_big_coin);
        this.runOnUiThread(new EndDialogTask(this));
    }

    /** The end dialog's buttons have slid in; the add-gold special shows its badge. */
    public void onEndGameButtonsShown() {
        LOG.info("end game buttons shown, round " + this.raceRound);
        if (GameState.isAddGoldActive()) {
            ((EndGameDialog) this.currentDialog).setMultiGoldVisible(true);
        }
    }

    /** Back to the hub, which then shows the car-select tab; a championship gives back the road. */
    void goBack() {
        if (this.currentDialog != null && this.currentDialog.isShowing()) {
            this.currentDialog.dismiss();
        }
        // Leaving clears the championship and the gold mode, so the hub starts from a normal race.
        GameState.setTournamentRoad(false);
        GameState.setGameMode(RaceType.Normal);
        returnToSelectCar = true;
        this.finish();
    }

    /**
     * Races again: the same road when restart is set or in a championship, else the next road if
     * it is unlocked.
     */
    void handleRestartGame(boolean restart) {
        CarRecord nextRoad = GameState.getNextRoad();
        // Only a normal race moves on; a championship or a restart keeps the same road.
        boolean next = !restart && nextRoad != null && nextRoad.isUnlocked() && GameState.getRaceType() == RaceType.Normal;
        // From road 0 the next road is the gold road, which needs its own activity.
        if (next && GameState.getRoadIndex() == 0) {
            // The second road is the gold road: GoldActivity by its entry rules (startActivity
            // ends this race); while it is closed its buy panel shows over the end dialog, and
            // until the panel is paid the race stays on its road.
            GameState.setRoadIndex(1);
            GameState.startGoldRace(this);
            // startGoldRace left the mode unchanged, so the road is closed and its panel shows;
            // road 0 is restored.
            if (GameState.getRaceType() != RaceType.Gold) {
                GameState.setRoadIndex(0);
            }
            return;
        }
        if (this.currentDialog != null && this.currentDialog.isShowing()) {
            this.currentDialog.dismiss();
        }
        if (next) {
            GameState.setRoadIndex(GameState.getRoadIndex() + 1);
        }
        // endData is cleared, the round counted and the reset deferred to the next frame through
        // restartPending.
        this.endData = null;
        this.raceRound++;
        this.restartPending = true;
    }

    /**
     * Entering the gold road, free or paid on its buy panel, ends this race on the gold road's
     * index, so that Back from the gold run goes to the hub.
     */
    @Override
    public void startActivity(Intent intent) {
        // Only an intent aimed at GoldActivity ends this race; other intents start normally.
        if (new ComponentName(this, GoldActivity.class).equals(intent.getComponent())) {
            GameState.setRoadIndex(1);
            if (this.currentDialog != null && this.currentDialog.isShowing()) {
                this.currentDialog.dismiss();
            }
            // finish only marks this activity to close, so the start below still runs.
            this.finish();
        }
        super.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the race as the end dialog's back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
